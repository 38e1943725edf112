package com.ixlano.freetunes.musicplayer.home.discover

import androidx.fragment.app.Fragment

// Placeholder: completed by the Discover issue
class DiscoverFrag : Fragment()
