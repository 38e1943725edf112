/*
 * Shows one hot-radio section: a title, a refresh button and a nested list of random picks from
 * data. The picks live in the holder's tempList, which is filled only when empty, so rebinding
 * keeps the same picks while a refresh tap draws a new set.
 */
package com.ixlano.freetunes.musicplayer.home.fm.hot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean

class RadioHotAdapter(var data: List<MusicBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RadioHotViewHolder
        holder.tv_title.setText(holder.itemView.context.getString(R.string.hot_radios))
        holder.tv_more.text = holder.itemView.context.getString(R.string.refresh)
        // A new item adapter is created on every bind, and it must get its playlist before the
        // list next lays out, since that property is lateinit.
        val radioHotItemAdapter = RadioHotItemAdapter()
        holder.recyclerview.adapter = radioHotItemAdapter
        // With empty data tempList stays empty, so each bind tries again and the section lists
        // nothing.
        if (holder.tempList.size == 0){
            holder.getTempRadio(data)
        }
        radioHotItemAdapter.playlist = holder.tempList
        radioHotItemAdapter.notifyDataSetChanged()
        holder.fl_more.setOnClickListener {
            holder.getTempRadio(data)
            radioHotItemAdapter.playlist = holder.tempList
            radioHotItemAdapter.notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_u_i_radio_hot, parent, false)
        return RadioHotViewHolder(root)
    }
}
