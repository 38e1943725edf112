/*
 * Fills the search screen's first page with two sets of tags. The popular tags come from the app
 * config's hotKeys once, during setup. The history tags are rebuilt on each emission of the
 * activity-scoped view model's hislist. The emitted list is copied into mHistoryList, and
 * initFlowLayout moves mHistoryList into the adapter and shows or hides the history section. A tap
 * on a tag in either set passes that tag's text to hisClick, so a tap does nothing until the host
 * sets it.
 */
package com.ixlano.freetunes.musicplayer.search.ui

import android.view.View

import androidx.fragment.app.activityViewModels

import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.databinding.FragmentSearchDefaultBinding
import com.ixlano.freetunes.musicplayer.search.ViewModel.SearchDefalutViewModel
import com.ixlano.freetunes.musicplayer.search.view.MyFlowTagAdapter
import com.ixlano.freetunes.musicplayer.search.view.MyPopularTagAdapter

import dagger.hilt.android.AndroidEntryPoint

/** The search screen's first page: the last searches and the popular words, as tags. */
@AndroidEntryPoint
class SearchDefaultFragment :
    Hilt_SearchDefaultFragment<FragmentSearchDefaultBinding>(FragmentSearchDefaultBinding::inflate) {

    /** Runs a search for a tapped tag. */
    var hisClick: ((String) -> Unit)? = null
    /**
     * activityViewModels shares one instance with the host activity, so history changes made
     * elsewhere in that activity reach the observer below.
     */
    val mSearchDefaultViewModel by activityViewModels<SearchDefalutViewModel>()
    val mHistoryList = ArrayList<String>()
    private val mHistoryAdapter = MyFlowTagAdapter()
    private val mPopularAdapter = MyPopularTagAdapter()

    override fun initView() {
        mHistoryAdapter.mListener = object : MyFlowTagAdapter.OnItemSelect {
            override fun onClick(position: Int) {
                // position indexes the adapter's current data, which initFlowLayout replaces on
                // each history emission.
                hisClick?.invoke(mHistoryAdapter.mDataList[position])
            }
        }
        mPopularAdapter.mListener = object : MyPopularTagAdapter.OnItemSelect {
            override fun onClick(position: Int) {
                hisClick?.invoke(mPopularAdapter.mDataList[position])
            }
        }
        mPopularAdapter.mDataList.clear()
        // orEmpty turns a null hotKeys into an empty popular list instead of a failure.
        mPopularAdapter.mDataList.addAll(AppUtils.getAppConfig().hotKeys.orEmpty())
        binding.flowPopular.setAdapter(mPopularAdapter)
        binding.tvClear.setOnClickListener(ClickActionListener(this, 18))

        // Each emission replaces the whole history. For example, entries whose search_history is
        // "a" and "b" give exactly the tags "a" and "b".
        mSearchDefaultViewModel.hislist.observe(viewLifecycleOwner) { list ->
            mHistoryList.clear()
            mHistoryList.addAll(list.map { it.search_history })
            initFlowLayout()
        }
    }

    /** Shows mHistoryList as the history tags; the section hides while it is empty. */
    fun initFlowLayout() {
        mHistoryAdapter.mDataList.clear()
        mHistoryAdapter.mDataList.addAll(mHistoryList)
        // With no view bound, only the adapter data is refreshed.
        _binding?.apply {
            flowHistory.setAdapter(mHistoryAdapter)
            llHistory.visibility = if (mHistoryList.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
