package com.ixlano.freetunes.musicplayer.home.me.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.databinding.FragmentUIHistoryBinding
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/**
 * Rows of songs, radios or artists (cover, title, subtitle); a tap calls [play], the remove button,
 * shown only when [remove] is set, calls [remove]. Both get the row's position.
 */
class MusicItemAdapter : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_u_i_music) {
    var play: ((Int) -> Unit)? = null
    var remove: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> play?.invoke(position) }
        addChildClickViewIds(R.id.iv_delete)
        setOnItemChildClickListener { _, _, position -> remove?.invoke(position) }
    }

    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_sub, item.sub_title)
            .setGone(R.id.iv_delete, remove == null)
        ImageUtil.loadImage(context, item.thumbnail, holder.getView(R.id.iv_cover))
    }
}

/** Shows [list] in the history list, or the empty state when there is nothing. */
fun FragmentUIHistoryBinding.show(adapter: MusicItemAdapter, list: List<MusicBean>) {
    adapter.setList(list)
    recHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    svListEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
}

/** Makes [list] the video queue and plays it from [position]. */
fun playList(activity: FragmentActivity, list: List<MusicBean>, position: Int) {
    QueueSingleton.getInstance(QueueType.YT).setQueueList(list)
    YTPlayerUtils.startAndPlayNew(activity, list[position])
}

fun FolderItemBean.toMusicBean() = MusicBean(mVideoId, title, mChannelTitle, thumbnail, mViewCount, duration,
    mCurrentRanks, mPreviousRanks)

fun PlayHisBean.toMusicBean() = MusicBean(video_id, title, channeltitle, thumbnail, view_count, duration)
