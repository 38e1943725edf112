/*
 * Shows each MusicBean in data as a list row with its thumbnail and title, and starts playback of
 * a station when its row is tapped. onCreateViewHolder inflates a row and wraps it in the inner
 * ViewHolder, which looks up both views once. onBindViewHolder fills those views for a position
 * and passes that row's station to RadioQueueHelper.playStation on click.
 */
package com.ixlano.freetunes.musicplayer.home.fm.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

/**
 * data is a public var, and the adapter itself raises no change notifications, so whoever replaces
 * or edits the list must notify it.
 */
class RadioListAdapter(var data: MutableList<MusicBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val root_view: View) : RecyclerView.ViewHolder(root_view) {
        val tv_radio_list_title: TextView = root_view.findViewById(R.id.tv_radio_list_title)
        val iv_radio_list: ImageView = root_view.findViewById(R.id.iv_radio_list)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
        holder as ViewHolder
        val station = data[position]
        ImageUtil.loadImage(App.instance, station.thumbnail, holder.iv_radio_list)
        holder.tv_radio_list_title.text = station.title
        // Each bind replaces the recycled view's listener, so a click always refers to the station
        // bound last.
        holder.itemView.setOnClickListener {
            // The time is read when the row is tapped, not when it is bound.
            RadioQueueHelper.playStation(station, System.currentTimeMillis())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root_view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_u_i_radio_list, parent, false)
        return ViewHolder(root_view)
    }
}
