/*
 * Stand-in for the in-house tag library (com.common.widget, not served): the adapter a
 * TagFlowLayout shows, one view per tag, telling the adapter which tag was tapped.
 */
package com.common.widget.flowlayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class TagAdapter<T> {
    internal var layout: TagFlowLayout? = null

    abstract fun getItemCount(): Int

    abstract fun createView(inflater: LayoutInflater?, parent: ViewGroup?): View

    abstract fun bindView(position: Int, itemView: View?)

    abstract fun onItemSelected(position: Int)

    abstract fun onItemUnSelected()

    /** Rebuilds the tags of the layout showing this adapter. */
    fun notifyDataChanged() {
        layout?.setAdapter(this)
    }
}
