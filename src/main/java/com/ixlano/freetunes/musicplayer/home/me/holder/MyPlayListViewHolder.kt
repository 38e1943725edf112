/*
 * Holds the four views of one playlist row, looked up once when the holder is built so that
 * binding code can reuse them.
 */
package com.ixlano.freetunes.musicplayer.home.me.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.xmuisc.freetunes.musicplayer.R

class MyPlayListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val iv_play:ImageView
    val tv_title:TextView
    val tv_songs:TextView
    val iv_logo:RoundedImageView

    /**
     * Each id must exist in the row layout passed in, because these properties are non-null.
     */
    init {
        iv_play = itemView.findViewById(R.id.iv_play)
        tv_title = itemView.findViewById(R.id.tv_title)
        tv_songs = itemView.findViewById(R.id.tv_songs)
        iv_logo = itemView.findViewById(R.id.iv_logo)
    }

}
