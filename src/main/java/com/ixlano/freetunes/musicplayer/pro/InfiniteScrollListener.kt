package com.ixlano.freetunes.musicplayer.pro

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page (2, 3, ...) when the grid shows one of its last rows. It asks again only
 * after the previous page added rows, so a page that adds nothing ends the paging.
 */
abstract class InfiniteScrollListener(private val layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var currentPage = 1
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && total > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            loading = true
            currentPage++
            onLoadMore(currentPage)
        }
    }

    abstract fun onLoadMore(pageNumber: Int)

    companion object {
        const val VISIBLE_THRESHOLD = 3
    }
}
