/*
 * Links infinite scrolling to paging: each onLoadMore stores the page number in the fragment,
 * shows its loading overlay and makes requestHomeData fetch that page.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

class HomeProScrollListener(
    manager: GridLayoutManager,
    private val fragment: HomeProFragment) : InfiniteScrollListener(manager) {
    override fun onLoadMore(pageNumber: Int) {
        LogggUtil.d(fragment.TAG, " current page = $pageNumber")
        fragment.mCurrentPage = pageNumber
        fragment._binding!!.loadingLayout.rootView.visibility  = View.VISIBLE

        fragment.requestHomeData()
    }

}
