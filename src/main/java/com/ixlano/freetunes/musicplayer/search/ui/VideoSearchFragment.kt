/*
 * Shows the video results for the key in the arguments through a fragment-scoped SearchViewModel.
 * Writing the key into queryVideoLiveData starts the search. repoResult emissions reach the
 * injected adapter through showState, and scrolls report counts to listScrolled for paging.
 * showState is shared with the playlist page. It maps a Resource status to a MultiStateView state
 * and sets the text of the message view shared by the empty and error states.
 */
package com.ixlano.freetunes.musicplayer.search.ui

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.adscore.applovin.ClickActionListener
import com.common.widget.views.MultiStateView
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.databinding.FragmentSearchResultBinding
import com.ixlano.freetunes.musicplayer.search.ViewModel.SearchViewModel
import com.ixlano.freetunes.musicplayer.search.adapter.SearchResultAdapter
import com.ixlano.freetunes.musicplayer.utils.Constants
import com.xmuisc.freetunes.musicplayer.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/** The video results of search_key, loading the next page as the list nears its end. */
@AndroidEntryPoint
class VideoSearchFragment :
    Hilt_VideoSearchFragment<FragmentSearchResultBinding>(FragmentSearchResultBinding::inflate) {

    @Inject
    lateinit var adapter: SearchResultAdapter
    /**
     * Scoped to this fragment, separate from the playlist page's instance.
     */
    val searchViewModel by viewModels<SearchViewModel>()
    val search_key: String? get() = arguments?.getString(Constants.SEARCH_KEY)

    override fun initView() {
        val list = binding.recSearchResult
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because initView sets a LinearLayoutManager.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                searchViewModel.listScrolled(lm.childCount, lm.findLastVisibleItemPosition(), lm.itemCount)
            }
        })
        binding.stateLayout.messageView.setOnClickListener(ClickActionListener(this, 20))
        // The adapter count is read at each emission, so a page load after the first keeps the
        // list on screen.
        searchViewModel.repoResult.observe(viewLifecycleOwner) {
            showState(binding.stateLayout, it, adapter.itemCount) { data -> adapter.submitList(ArrayList(data)) }
        }
        // Skips the search when the view model already has a key, for example after the view is
        // recreated. search_type is set before the value, because setValue notifies observers at
        // once.
        if (searchViewModel.queryVideoLiveData.value == null) {
            searchViewModel.search_type = "search_video"
            searchViewModel.queryVideoLiveData.value = search_key
        }
    }
}

/**
 * Shows a result in the state layout: loading while nothing is shown yet, the list (a copy, as
 * the repository keeps adding to its own), no results, or an error that a tap retries.
 */
internal fun <T> showState(state: MultiStateView, r: Resource<List<T>>, shown: Int, submit: (List<T>) -> Unit) {
    when (r.status) {
        // While a next page loads, the state is left as it is, so the shown rows stay visible. For
        // example, with 20 rows shown nothing changes; with 0 shown the loading view appears.
        Resource.Status.LOADING -> if (shown == 0) state.viewState = MultiStateView.ViewState.LOADING
        Resource.Status.SUCCESS -> {
            // Null data counts as empty: the adapter gets an empty list and the EMPTY state shows.
            val data = r.data.orEmpty()
            submit(data)
            // The empty text is set on every success because the error branch reuses the same view
            // for its retry text.
            state.messageView.setText(R.string.search_empty)
            state.viewState = if (data.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT
        }
        Resource.Status.ERROR -> {
            // The retry tap on messageView is set in each fragment's initView.
            state.messageView.setText(R.string.search_error_retry)
            state.viewState = MultiStateView.ViewState.ERROR
        }
    }
}
