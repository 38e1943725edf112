/*
 * Shows the strings in mDataList as tags built from the flow_text_highlight_popular layout, with
 * each text view set to the string at its index. A selection passes the tag's position to
 * mListener, if one is set; unselection has no effect.
 */
package com.ixlano.freetunes.musicplayer.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.widget.flowlayout.TagAdapter
import com.youth.banner.R

class MyPopularTagAdapter : TagAdapter<String>() {
    @JvmField
    var mListener:OnItemSelect?=null
    @JvmField
    val mDataList = ArrayList<String>()

    interface OnItemSelect{
        fun onClick(position:Int)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?): View {
        return inflater!!.inflate(com.xmuisc.freetunes.musicplayer.R.layout.flow_text_highlight_popular, parent, false)
    }

    override fun bindView(position: Int, itemView: View?) {
        itemView!!.findViewById<TextView>(R.id.text).text = mDataList[position]
    }

    override fun onItemUnSelected() {

    }

    override fun onItemSelected(position: Int) {
        mListener?.onClick(position)
    }
}
