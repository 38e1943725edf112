/*
 * Shows the user's playlists (FolderBean items) in a RecyclerView, followed by one extra "create"
 * row at the end. Item counts and view types are worked out from currentList plus that trailing
 * row. Binding fills in the title, song count and cover, and forwards row and play-button clicks
 * to the itemClick and playClick callbacks. The create row opens a CreateFolderDialog. When the
 * dialog is confirmed, a new user folder is built and passed to FolderViewModel.createUserFolder.
 * Layout size is chosen once per adapter by big_size.
 */
package com.ixlano.freetunes.musicplayer.home.me.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.dialog.CreateFolderDialog
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.home.me.holder.MyPlayListCreateViewHolder
import com.ixlano.freetunes.musicplayer.home.me.holder.MyPlayListViewHolder
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyPlaylistAdapter(
    val activity: FragmentActivity,
    val activityType: Int,
    val mFolderViewModel: FolderViewModel,
    val big_size: Boolean,
) : ListAdapter<FolderBean, RecyclerView.ViewHolder>(REPO_COMPARATOR) {

    /**
     * Both callbacks get the adapter position of the clicked playlist row. While they are null,
     * clicks do nothing.
     */
    var itemClick: ((Int) -> Unit)? = null
    var playClick: ((Int) -> Unit)? = null
    /** The create row, whose click opens the create dialog. */
    lateinit var title: View
    /**
     * View type 1 marks the create row. Playlist rows use 0.
     */
    val TYPE_CREATE = 1//创建playlist

    companion object {
        /**
         * Rows are the same item when their ids match, and unchanged when FolderBean equality
         * holds.
         */
        val REPO_COMPARATOR = object : DiffUtil.ItemCallback<FolderBean>() {
            override fun areItemsTheSame(oldItem: FolderBean, newItem: FolderBean): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FolderBean, newItem: FolderBean): Boolean =
                oldItem == newItem

        }
    }

    /**
     * The create row is always counted. For example, 3 folders give 4 rows, and an empty list
     * still gives 1.
     */
    override fun getItemCount(): Int {
        return if (currentList.isNullOrEmpty()) 1 else 1 + currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The create row sits at index currentList.size. With 3 folders, positions 0 to 2 are
        // playlists (type 0) and position 3 is type 1.
        return if (currentList.isNullOrEmpty()) TYPE_CREATE else if (position == currentList.size) TYPE_CREATE else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is MyPlayListViewHolder -> with(holder) {
                // Only positions below currentList.size get type 0, so this lookup stays within
                // the list.
                var item = currentList[position]
                iv_play.apply {
                    // When activityType is 2, the play button is hidden for every row.
                    if (activityType == 2) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
                tv_title.text = item.folder_name

                // A "net" folder shows count_net, a "pro" folder hides the count, and any other
                // type shows count_local. A null or empty count leaves blank text.
                if (item.folder_type == "net") {
                    tv_songs.visibility = View.VISIBLE
                    tv_songs.text = if (!item.count_net.isNullOrEmpty()) item.count_net + " songs" else ""

                } else if (item.folder_type == "pro") {
                    tv_songs.visibility = View.GONE
                } else {
                    tv_songs.visibility = View.VISIBLE
                    tv_songs.text = if (!item.count_local.isNullOrEmpty())
                        item.count_local + " songs" else ""
                }
                var logoUrl = item.thumbnail

                if (TextUtils.isEmpty(logoUrl)) logoUrl = item.thumbnail_path//网络图片为空，就拿本地保存的

                // An empty cover falls back to the default drawable. A value starting with "http"
                // is loaded remotely, and anything else is treated as a file under the genres_img
                // asset folder.
                if (TextUtils.isEmpty(logoUrl)) iv_logo.setImageResource(R.drawable.ic_playlist_cover)
                else if (logoUrl!!.startsWith("http")) ImageUtil.loadImage(CommonUtils.getActivity(itemView),
                    logoUrl,
                    iv_logo)
                else {
                    ImageUtil.loadImageFromAsset(CommonUtils.getActivity(itemView),
                        "genres_img/" + logoUrl,
                        iv_logo)

                }


                // layoutPosition is read when the click happens, not when the row is bound, so it
                // follows rows that have moved since then.
                holder.itemView.setOnClickListener {
                    itemClick?.invoke(holder.layoutPosition)
                }
                iv_play.setOnClickListener {
                    playClick?.invoke(holder.layoutPosition)

                }
            }
            is MyPlayListCreateViewHolder -> with(holder) {
                // title ends up holding whichever create row was bound most recently.
                title = itemView
                itemView.setOnClickListener {
                    CreateFolderDialog(activity,
                        rightBlock = {
                            CoroutineScope(Dispatchers.Main).launch {
                                // The confirmed name (it) becomes a "user" folder with usa_id 1,
                                // stamped with the current epoch milliseconds as a string.
                                val createdAt = System.currentTimeMillis()
                                val folderBean = FolderBean(
                                    folder_name = it,
                                    folder_type = "user",
                                    usa_id = 1,//固定成1
                                    utc_time = createdAt.toString()
                                )
                                mFolderViewModel.createUserFolder(folderBean)//创建playlist
                            }
                        }, cancelBlock = {

                        }).show(
                        activity.supportFragmentManager,
                        "create"
                    )
                }
            }
        }

    }

    /**
     * viewType 0 builds a playlist holder and any other value builds a create holder. big_size
     * picks between the large and small layouts for both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return with(activity) {
            if (viewType == 0) {
                if (big_size) MyPlayListViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.item_u_i_playlist, parent, false))
                else MyPlayListViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.item_u_i_playlist_small, parent, false))

            } else {
                if (big_size) MyPlayListCreateViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.item_u_i_create_playlist,
                        parent,
                        false))
                else MyPlayListCreateViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.item_u_i_create_playlist_small,
                        parent,
                        false))
            }
        }
    }
}
