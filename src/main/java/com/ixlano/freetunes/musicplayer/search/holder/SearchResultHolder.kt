/*
 * Holds the views of one search result row, looked up once in init so the adapter can reuse them
 * on rebind. SearchResultClickListener reads itemView from this holder to reach the hosting
 * activity.
 */
package com.ixlano.freetunes.musicplayer.search.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R

class SearchResultHolder(view: View) : RecyclerView.ViewHolder(view) {
  val iv_cover: ImageView
  val tv_title: TextView
  val tv_subtitle: TextView
  val tv_duration: TextView
  val rl_more: ViewGroup
  val rl_download: ViewGroup
  /**
   * These fields are typed as ViewGroup, so the views behind these ids must be ViewGroup
   * subclasses or the lookup fails at runtime.
   */
  val view_rank: ViewGroup

  init {
    iv_cover = itemView.findViewById(R.id.iv_cover)
    tv_title = itemView.findViewById(R.id.tv_title)
    tv_subtitle = itemView.findViewById(R.id.tv_subtitle)
    tv_duration = itemView.findViewById(R.id.tv_duration)
    view_rank = itemView.findViewById(R.id.view_rank)
    rl_more = itemView.findViewById(R.id.rl_more)
    rl_download = itemView.findViewById(R.id.rl_download)

  }
}
