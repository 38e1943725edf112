package com.ixlano.freetunes.musicplayer.home.me.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The trailing "create playlist" row of MyPlaylistAdapter; the whole row is its click target.
 */
class MyPlayListCreateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
