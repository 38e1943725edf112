package com.ixlano.freetunes.musicplayer.search.ui

import androidx.fragment.app.Fragment
import com.ixlano.freetunes.musicplayer.search.adapter.SearchResultAdapter

// Placeholder: completed by the Search issue
class VideoSearchFragment : Fragment() {
    lateinit var adapter: SearchResultAdapter
}
