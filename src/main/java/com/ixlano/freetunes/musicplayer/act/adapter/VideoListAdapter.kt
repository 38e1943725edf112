/*
 * Binds video rows in a list that supports load-more paging. Each row shows a thumbnail, title,
 * subtitle and an optional duration. The more button passes the row position to the clickMore
 * callback, and the download button starts a download for the bean. The rank number and arrow
 * appear only when show_rank is set.
 */
package com.ixlano.freetunes.musicplayer.act.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.download.VideoDownloadUtils
import com.ixlano.freetunes.musicplayer.extensions.getPx
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

class VideoListAdapter(private val clickMore: (position: Int) -> Unit, val show_rank: Boolean):
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.video_list_item), LoadMoreModule{

    /**
     * Read once when the adapter is created, so a later config change does not affect rows of this
     * adapter.
     */
    val enable_download = AppUtils.getAppConfig().enableDownload

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as MusicBean
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        ImageUtil.loadImage(context, bean.thumbnail, cover)
        holder.setText(R.id.tv_title, bean.title)
        holder.setText(R.id.tv_subtitle, bean.sub_title)
        // Both branches set the visibility, because a recycled holder would otherwise keep the
        // duration label of the item it showed before.
        if (bean.duration > 0) {
            holder.setText(R.id.tv_duration, CommonUtils.formatDuration(bean.duration))
            holder.setVisible(R.id.tv_duration, true)
        }else {
            holder.setVisible(R.id.tv_duration, false)
        }
        holder.getView<ViewGroup>(R.id.rl_more).setOnClickListener {
            // The position is read when the click happens, not at bind time, so it matches the
            // row's current place after items move.
            clickMore.invoke(holder.bindingAdapterPosition)
        }
        holder.getView<ViewGroup>(R.id.rl_download).setOnClickListener {
            // The download needs an Activity found from the clicked view's context. When findAct
            // returns null, the click does nothing.
            CommonUtils.findAct(it.context)?.let { act -> VideoDownloadUtils.startDownload(act, bean) }
        }
        if (show_rank) {
            val rank = holder.bindingAdapterPosition + 1
            holder.setText(R.id.tv_rank, rank.toString())
            // This uses the same rule as the artist list: both ranks must be positive and differ,
            // and a smaller current rank counts as a rise.
            if (bean.current_rank > 0 && bean.previous_rank > 0 && bean.current_rank != bean.previous_rank) {
                if (bean.current_rank < bean.previous_rank) {
                    holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_up_10dp)
                } else {
                    holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_down_10dp)
                }
            } else {
                holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_normal)
            }
        } else {
            holder.setGone(R.id.view_rank, true)
            // With the rank column gone, a left padding of 10.getPx() keeps the content off the
            // edge.
            holder.itemView.setPadding(10.getPx(),0,0,0)
        }
        holder.setVisible(R.id.rl_download, enable_download)
    }
}
