/*
 * Builds a two-page pager for one search and ties the tab bar to it. Both pages get the same key
 * from this fragment's arguments. Position 0 becomes the video results and any other position
 * becomes the playlist results, and the tab titles use the same position test.
 */
package com.ixlano.freetunes.musicplayer.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.ixlano.freetunes.musicplayer.databinding.FragmentSearchPagerBinding
import com.ixlano.freetunes.musicplayer.utils.Constants
import com.xmuisc.freetunes.musicplayer.R

/** The results of one search: the video and the playlist results, one tab each. */
class SearchResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchPagerBinding.inflate(inflater, container, false)
        // The key is null when no argument was set, and it is passed on unchanged.
        val key = arguments?.getString(Constants.SEARCH_KEY)
        binding.searchPager.adapter = object : FragmentStateAdapter(this) {
            // This count must match the positions that createFragment and the tab titles handle.
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                (if (position == 0) VideoSearchFragment() else VideoListSearchFragment()).apply {
                    arguments = Bundle().apply { putString(Constants.SEARCH_KEY, key) }
                }
        }
        // attach() needs the pager's adapter to be set already; TabLayoutMediator refuses to
        // attach without one.
        TabLayoutMediator(binding.searchTabs, binding.searchPager) { tab, position ->
            tab.setText(if (position == 0) R.string.search_tab_videos else R.string.search_tab_playlists)
        }.attach()
        return binding.root
    }
}
