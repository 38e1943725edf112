/*
 * Shows a single header row inflated from radio_head_layout, whose whole view forwards clicks to
 * the holder's skipSearchRadio. The adapter keeps no data, so its count is fixed at one.
 */
package com.ixlano.freetunes.musicplayer.home.fm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R

class RadioHeadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only succeeds because onCreateViewHolder always returns a RadioHeadHolder.
        holder as RadioHeadHolder
        holder.itemView.setOnClickListener {
            holder.skipSearchRadio()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.radio_head_layout, parent, false)
        return RadioHeadHolder(root)
    }
}
