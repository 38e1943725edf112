/*
 * Shows the playlist results for the key in the arguments through a fragment-scoped
 * SearchViewModel. Writing the key into queryVideoListLiveData starts the search. Each
 * videolistResult emission goes through showState into the injected adapter. Every scroll reports
 * the layout manager's counts to listScrolled.
 */
package com.ixlano.freetunes.musicplayer.search.ui

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.databinding.FragmentSearchResultBinding
import com.ixlano.freetunes.musicplayer.search.ViewModel.SearchViewModel
import com.ixlano.freetunes.musicplayer.search.adapter.SearchListResultAdapter
import com.ixlano.freetunes.musicplayer.utils.Constants

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/** The playlist results of search_key, loading the next page as the list nears its end. */
@AndroidEntryPoint
class VideoListSearchFragment :
    Hilt_VideoListSearchFragment<FragmentSearchResultBinding>(FragmentSearchResultBinding::inflate) {

    @Inject
    lateinit var adapter: SearchListResultAdapter
    /**
     * viewModels scopes it to this fragment, so the video page and the playlist page each keep
     * their own SearchViewModel and search_type.
     */
    val mSearchListViewModel by viewModels<SearchViewModel>()
    val search_key: String? get() = arguments?.getString(Constants.SEARCH_KEY)

    override fun initView() {
        val list = binding.recSearchResult
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because initView sets a LinearLayoutManager.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                mSearchListViewModel.listScrolled(lm.childCount, lm.findLastVisibleItemPosition(), lm.itemCount)
            }
        })
        binding.stateLayout.messageView.setOnClickListener(ClickActionListener(this, 19))
        // itemCount is read on each emission, so the loading view appears only while the list is
        // still empty.
        mSearchListViewModel.videolistResult.observe(viewLifecycleOwner) {
            showState(binding.stateLayout, it, adapter.itemCount) { data -> adapter.submitList(ArrayList(data)) }
        }
        // A non-null value means this view model has already searched, for example when the view
        // is recreated, so the search is not sent again. setValue notifies active observers at
        // once, which is why search_type is set first. A null search_key leaves the value null, so
        // the next initView tries again.
        if (mSearchListViewModel.queryVideoListLiveData.value == null) {
            mSearchListViewModel.search_type = "search_playlist"
            mSearchListViewModel.queryVideoListLiveData.value = search_key
        }
    }
}
