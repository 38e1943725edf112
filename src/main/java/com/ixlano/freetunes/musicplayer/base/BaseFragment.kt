/*
 * A Fragment base type that adds no members of its own.
 */
package com.ixlano.freetunes.musicplayer.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
