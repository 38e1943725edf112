/*
 * Shows playlist search results in a RecyclerView. ListAdapter diffs submitted lists with
 * REPO_COMPARATOR. onBindViewHolder fills each SearchListResultHolder with the thumbnail,
 * last-update text and title. Tapping a row logs a click event with the row position, and then
 * gotoPlalistDetail opens that playlist.
 */
package com.ixlano.freetunes.musicplayer.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.newevent.UserEvent
import com.ixlano.freetunes.musicplayer.newevent.UserEventManager
import com.ixlano.freetunes.musicplayer.search.holder.SearchListResultHolder
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

class SearchListResultAdapter :
    ListAdapter<PlaylistBean, RecyclerView.ViewHolder>(REPO_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_lib_u_i_songlist_sheet, parent, false)
        return SearchListResultHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { playlist ->
            (holder as SearchListResultHolder).run{
                ImageUtil.loadImageWithCrop(CommonUtils.getActivity(itemView),playlist.thumbnailUrl,iv_song_sheet_image)
                tv_song_sheet_des.text = playlist.lastUpdate
                tv_song_sheet_title.text = playlist.title
                itemView.setOnClickListener {
                    holder.itemView?.let {
                        (App.instance?.getCurrentActivity() ?: CommonUtils.getActivity(itemView))?.let {
                            // layoutPosition is read at tap time, so the logged position is the
                            // row's position when tapped, not when bound.
                            val map = mapOf("position" to layoutPosition.toString())
                            val event = UserEvent().commonClick("list", map)
                            UserEventManager.getInstance()
                                .publishUserEvent(event)
                            gotoPlalistDetail(it,playlist.playlistId)
                        }
                    }
                }
            }

        }
    }

    companion object {
        val REPO_COMPARATOR = object : DiffUtil.ItemCallback<PlaylistBean>() {
            // Rows are matched by title, so two playlists with the same title count as the same
            // item and only their contents are then compared.
            override fun areItemsTheSame(oldItem: PlaylistBean, newItem: PlaylistBean): Boolean {
                //               判断item对象是否一致
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: PlaylistBean, newItem: PlaylistBean): Boolean {
//               判断数据是否一致
                return oldItem == newItem
            }
        }
    }
}

/** Opens the playlist's video list. */
fun gotoPlalistDetail(activity: Activity, playlistId: String?) {
    // The cast requires a FragmentActivity. The PlaylistBean passed on carries only the playlist
    // ID.
    TopVideoListAct.startActivityForPlaylistID(activity as FragmentActivity, PlaylistBean(playlistId = playlistId))
}
