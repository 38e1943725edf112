package com.ixlano.freetunes.musicplayer.home.fm

import androidx.fragment.app.Fragment

// Placeholder: RadioFragment.kt (radio issue) stays on build/pending.txt until ClickActionListener comes in; delete this file then
class RadioFragment : Fragment()
