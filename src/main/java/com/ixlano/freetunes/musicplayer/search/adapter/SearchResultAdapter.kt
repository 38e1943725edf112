/*
 * Shows video search results in a RecyclerView. ListAdapter diffs submitted lists, matching items
 * by video_id. onBindViewHolder fills each SearchResultHolder with the thumbnail, formatted
 * duration, title and subtitle. It attaches a SearchResultClickListener to the row, the more
 * button and the download button, each with its own code.
 */
package com.ixlano.freetunes.musicplayer.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.extensions.getPx
import com.ixlano.freetunes.musicplayer.extensions.hide
import com.ixlano.freetunes.musicplayer.search.holder.SearchResultHolder
import com.ixlano.freetunes.musicplayer.search.holder.SearchResultClickListener
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

class SearchResultAdapter() :
    ListAdapter<MusicBean, RecyclerView.ViewHolder>(REPO_COMPARATOR) {
    /**
     * Read once when the adapter is built, so a later config change does not reach these rows
     * until a new adapter is created.
     */
    val enable_download = AppUtils.getAppConfig().enableDownload
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.video_list_item, parent, false)
        return SearchResultHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { video ->
            if (holder is SearchResultHolder) {
                holder.run {
                    ImageUtil.loadImageWithCrop(CommonUtils.getActivity(itemView),video.thumbnail,iv_cover)
                    val duration = CommonUtils.formatDuration(video.duration)
                    tv_duration.text = duration
                    tv_title.text = video.title
                    tv_subtitle.text = video.sub_title
                    // The rank view is hidden and the 10.getPx() left padding is set on every
                    // bind, because a recycled view keeps whatever state it had before.
                    view_rank.hide()
                    itemView.setPadding(10.getPx(), 0, 0, 0)


                    // Each listener gets the holder, the video and a code: 0 for the row, 1 for
                    // more and 2 for download.
                    itemView.setOnClickListener(SearchResultClickListener(this, video, 0))
                    rl_more.setOnClickListener(SearchResultClickListener(this, video, 1))
                    rl_download.setOnClickListener(SearchResultClickListener(this, video, 2))

                    // INVISIBLE, unlike GONE, keeps the download button's space, so the row layout
                    // is the same whether downloads are enabled or not.
                    if (enable_download) rl_download.visibility = View.VISIBLE
                    else rl_download.visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object {
        val REPO_COMPARATOR = object : DiffUtil.ItemCallback<MusicBean>() {
            override fun areItemsTheSame(oldItem: MusicBean, newItem: MusicBean): Boolean {
                //               判断item对象是否一致
                return oldItem.video_id == newItem.video_id
            }

            override fun areContentsTheSame(oldItem: MusicBean, newItem: MusicBean): Boolean {
//               判断数据是否一致
                return oldItem == newItem
            }
        }
    }
}
