/*
 * Holds the cover, title and description views of one song-sheet row. They are looked up once in
 * init so binding code can reuse them. Field names omit the songlist part of their layout ids.
 */
package com.ixlano.freetunes.musicplayer.search.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R

class SearchListResultHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iv_song_sheet_image: ImageView
    val tv_song_sheet_title: TextView
    val tv_song_sheet_des: TextView

    init {
        iv_song_sheet_image = itemView.findViewById(R.id.iv_songlist_sheet_image)
        tv_song_sheet_title = itemView.findViewById(R.id.tv_songlist_sheet_title)
        tv_song_sheet_des = itemView.findViewById(R.id.tv_songlist_sheet_des)
    }
}
