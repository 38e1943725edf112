/*
 * Wraps the whole genre list as one row whose holder contains a nested list. On first bind it
 * builds a RadioGenreItemAdapter, stores it on the holder and attaches it; later binds reuse that
 * adapter, replace its data with radiolist and refresh it.
 */
package com.ixlano.freetunes.musicplayer.home.fm.genre

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R

class RadioGenresAdapter(var radiolist: List<Map<String, Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RadioGenreViewHolder
        val data = radiolist
        var adapter = holder.adapter
        if (adapter != null) {
            adapter.data = data
            adapter.notifyDataSetChanged()
        } else {
            adapter = RadioGenreItemAdapter(data)
            // Stored before attaching so the next bind of this holder takes the reuse branch.
            holder.adapter = adapter
            holder.rec_radio_genre.adapter = adapter
            holder.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_u_i_radio_genre, parent, false)
        return RadioGenreViewHolder(root)
    }
}
