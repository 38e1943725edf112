/*
 * Shows the missions that MissionIterator yields, in its order, as a snapshot taken in
 * applyChanges. Rows change only when applyChanges runs again, which the download list does on
 * each manager change. A row's delete hands its mission to the Deleter, which hides it and offers
 * undo.
 */
package com.lanlevan.downlib.giga.ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlevan.downlib.giga.get.DownloadMission
import com.lanlevan.downlib.giga.get.MissionIterator
import com.lanlevan.downlib.giga.ui.common.Deleter
import com.xmuisc.freetunes.musicplayer.R

/** The download list's rows: name, state and progress, and a delete button. */
class MissionAdapter(
    private val context: Context,
    private val iterator: MissionIterator,
    private val emptyView: View
) : RecyclerView.Adapter<MissionAdapter.ViewHolder>() {

    var deleter: Deleter? = null
    /**
     * A snapshot, so positions stay fixed between redraws while the manager's list changes.
     */
    private var items: List<DownloadMission> = iterator.items()

    /** Takes the iterator's current missions into the list. */
    fun applyChanges() {
        items = iterator.items()
        // The empty view also shows when every remaining mission is hidden pending deletion.
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // The whole list is redrawn because the new snapshot can add, drop or reorder rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_mission, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mission = items[position]
        holder.name.text = mission.name
        // Finished shows the total size, error a fixed message, and any other status the percent
        // done.
        holder.status.text = when (mission.status) {
            DownloadMission.STATUS_FINISHED ->
                context.getString(R.string.mission_finished, Formatter.formatShortFileSize(context, mission.length))
            DownloadMission.STATUS_ERROR -> context.getString(R.string.mission_error)
            else -> context.getString(R.string.mission_running, percent(mission))
        }
        holder.progress.progress = percent(mission)
        // Before the activity sets the deleter, the tap does nothing.
        holder.delete.setOnClickListener { deleter?.append(mission) }
        Glide.with(context).load(mission.thumbnail).into(holder.thumbnail)
    }

    private fun percent(mission: DownloadMission) =
        if (mission.length > 0) (mission.done * 100 / mission.length).toInt() else 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.iv_mission_thumbnail)
        val name = view.findViewById<TextView>(R.id.tv_mission_name)
        val status = view.findViewById<TextView>(R.id.tv_mission_status)
        val progress = view.findViewById<ProgressBar>(R.id.pb_mission)
        val delete = view.findViewById<TextView>(R.id.tv_mission_delete)
    }
}
