package com.ixlano.freetunes.musicplayer.home.fm

import androidx.fragment.app.Fragment

// Placeholder: completed by the radio issue
class RadioFragment : Fragment()
