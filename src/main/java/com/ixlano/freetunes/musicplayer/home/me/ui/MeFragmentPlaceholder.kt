package com.ixlano.freetunes.musicplayer.home.me.ui

import androidx.fragment.app.Fragment

// Placeholder: completed by the Me issue (MeFragment.kt stays on build/pending.txt until then; delete this file when it comes in)
class MeFragment : Fragment()
