/*
 * Shows FolderBean rows with checkboxes for picking playlists, and keeps which rows are checked in
 * one SparseBooleanArray keyed by adapter position. onBindViewHolder fills each row's cover, title
 * and song count, then sets click handlers that flip that row's entry in the array and call
 * notifyLayout. notifyLayout then passes an "all checked" flag to selectAll and the array itself
 * to select. The array is keyed by position, not by id, so when the list changes, the stored
 * choices stay on the same positions, not on the same folders.
 */
package com.ixlano.freetunes.musicplayer.home.me.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

/**
 * selectAll receives true only when every row is checked. select receives the shared booleanArray
 * itself after each toggle.
 */
class PlaylistManageAdapter(
    val selectAll: ((Boolean) -> Unit),
    val select: ((SparseBooleanArray) -> Unit)
) : ListAdapter<FolderBean, PlaylistManageAdapter.ViewHolder>(REPO_COMPARATOR) {


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cb_select = view.findViewById<AppCompatCheckBox>(R.id.cb_select)
        val iv_logo = view.findViewById<ImageView>(R.id.iv_logo)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val tv_songs = view.findViewById<TextView>(R.id.tv_songs)

        /**
         * Counts the checked entries, then reports the result through both callbacks.
         */
        fun notifyLayout() {
            // Unchecked rows keep a false entry after a toggle, so only true values are counted.
            // With three rows and entries {0:true, 1:false, 2:true}, count is 2 and selectAll gets
            // false.
            val array = booleanArray!!
            var count = 0
            for (i in 0 until array.size()) {
                if (array.valueAt(i)) {
                    count++
                }
            }
            // selectAll receives true only when every row is checked.
            selectAll.invoke(count == itemCount)
            select.invoke(array)
        }
    }


    companion object {
        /**
         * Rows are matched by id, and a matched row is bound again only when equals reports a
         * difference.
         */
        val REPO_COMPARATOR = object : DiffUtil.ItemCallback<FolderBean>() {
            override fun areItemsTheSame(oldItem: FolderBean, newItem: FolderBean): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FolderBean, newItem: FolderBean): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Every holder reads and writes this one map, and a position that was never toggled reads as
     * false. The bind and click paths force-unwrap it, so setting it to null makes the next bind
     * or click throw.
     */
    var booleanArray: SparseBooleanArray? = SparseBooleanArray()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getItem(position)
        val array = booleanArray!!
        val select = array.get(position)
        holder.apply {
            cb_select.isChecked = select
            // thumbnail is used first and thumbnail_path is the fallback. If both are null or
            // empty, the placeholder cover is shown.
            var imageUrl = bean.thumbnail
            if (imageUrl.isNullOrEmpty()) {
                imageUrl = bean.thumbnail_path
            }
            if (imageUrl.isNullOrEmpty()) {
                iv_logo.setImageResource(R.drawable.ic_album_cover)
            } else {
                // A value starting with "http" is loaded as a URL. Any other value is read from
                // the genres_img asset folder, so "rock.png" becomes "genres_img/rock.png".
                if (imageUrl.startsWith("http")) {
                    ImageUtil.loadImage(CommonUtils.getActivity(itemView), imageUrl, iv_logo)
                } else {
                    val fileName = "genres_img/${imageUrl}"
                    ImageUtil.loadImageFromAsset(CommonUtils.getActivity(itemView), fileName, iv_logo)
                }
            }
            tv_title.text = bean.folder_name
            // Only folder_type "net" uses count_net; every other type uses count_local. A null or
            // empty count clears tv_songs.
            val net = bean.folder_type == "net"
            if (net) {
                tv_songs.text = if (!bean.count_net.isNullOrEmpty()) "${bean.count_net} songs" else ""
            } else {
                tv_songs.text = if (!bean.count_local.isNullOrEmpty()) "${bean.count_local} songs" else ""
            }


            // The checkbox and the whole row toggle the same entry, keyed by the row's position at
            // click time, as rows moved by a new list are not bound again.
            cb_select.setOnClickListener {
                val isSelect = !array.get(layoutPosition)
                array.put(layoutPosition, isSelect)
                notifyLayout()
            }
            itemView.setOnClickListener {
                val isSelect = !array.get(layoutPosition)
                array.put(layoutPosition, isSelect)
                // A tap on the row does not go through the checkbox, so the box is set by hand to
                // match the new entry.
                cb_select.isChecked = isSelect
                notifyLayout()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_u_i_manage_playlist,
                parent,
                false
            )
        )



        return holder
    }

    override fun getItemCount(): Int =
        currentList.size
}
