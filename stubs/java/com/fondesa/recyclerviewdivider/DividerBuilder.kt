/*
 * Stand-in for com.fondesa:recycler-view-divider (not served): builds an item decoration that
 * leaves [size] pixels of empty space between the items of a linear list, as the library's
 * space dividers do (none before the first item or after the last).
 */
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerBuilder(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var size = 0

    fun asSpace(): DividerBuilder = this

    fun size(size: Int): DividerBuilder {
        this.size = size
        return this
    }

    fun build(): RecyclerView.ItemDecoration {
        val space = size
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position <= 0) return
                val manager = parent.layoutManager as? LinearLayoutManager ?: return
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
            }
        }
    }
}
