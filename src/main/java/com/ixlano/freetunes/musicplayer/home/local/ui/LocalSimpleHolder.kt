/*
 * Holds a row's title and more labels, found once; the layout must contain both ids.
 */
package com.ixlano.freetunes.musicplayer.home.local.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R

class LocalSimpleHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_recently_title: TextView = view.findViewById(R.id.tv_recently_title)!!
    val tv_more: TextView = view.findViewById(R.id.tv_more)!!
}
