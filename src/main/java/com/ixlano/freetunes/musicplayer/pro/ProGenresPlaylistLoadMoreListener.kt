/*
 * Ties grid scrolling to paging: when InfiniteScrollListener asks for a page, the listener stores
 * that number on the activity, requests that page, and shows the loading overlay.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

class ProGenresPlaylistLoadMoreListener(
    layoutManager: GridLayoutManager,
    val act: ProGenresPlaylistAct
) : InfiniteScrollListener(
    layoutManager
) {
    override fun onLoadMore(pageNumber: Int) {

        LogggUtil.d(act.TAG, " current page = $pageNumber")

        act.mCurrentPage = pageNumber

        act.requestHomeData()

        act.binding.loadingLayout.rootView.visibility = View.VISIBLE
    }
}
