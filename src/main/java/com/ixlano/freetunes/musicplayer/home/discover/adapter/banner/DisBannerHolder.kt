/*
 * Holds the views of one banner page, looked up once by id from the inflated layout, so each bind
 * only sets the image and the texts.
 */
package com.ixlano.freetunes.musicplayer.home.discover.adapter.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R

class DisBannerHolder(view: View) : RecyclerView.ViewHolder(view) {

    val image = itemView.findViewById<ImageView>(R.id.image)
    val tv_des = itemView.findViewById<TextView>(R.id.tv_des)
    val tv_update_time = itemView.findViewById<TextView>(R.id.tv_update_time)




}
