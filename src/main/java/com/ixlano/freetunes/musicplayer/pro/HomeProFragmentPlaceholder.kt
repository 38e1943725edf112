package com.ixlano.freetunes.musicplayer.pro

import androidx.fragment.app.Fragment

// Placeholder: completed by the Top issue (HomeProFragment.kt stays on build/pending.txt until then; delete this file when it comes in)
class HomeProFragment : Fragment()
