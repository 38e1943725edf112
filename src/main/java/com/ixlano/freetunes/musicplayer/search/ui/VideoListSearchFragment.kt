package com.ixlano.freetunes.musicplayer.search.ui

import androidx.fragment.app.Fragment
import com.ixlano.freetunes.musicplayer.search.adapter.SearchListResultAdapter

// Placeholder: completed by the Search issue
class VideoListSearchFragment : Fragment() {
    lateinit var adapter: SearchListResultAdapter
}
