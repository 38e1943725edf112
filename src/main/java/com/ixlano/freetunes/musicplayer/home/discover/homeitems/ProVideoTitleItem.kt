/*
 * Renders one MusicBean as a numbered row in the pro video list, with a title, a subtitle and an
 * optional cover. The three tap targets, the row itself, rlDownload and rlMore, all take listeners
 * built by the caller, so this item holds no click logic of its own.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.text.TextUtils
import android.view.View
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.databinding.ProQueueVideoTitleListLayoutBinding
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.xwray.groupie.viewbinding.BindableItem

class ProVideoTitleItem(
    private val context: ProVideoListAct,
    private val item: MusicBean,
    private val clickListener: View.OnClickListener,
    private val clickDownload: View.OnClickListener,
    private val clickMore: View.OnClickListener
) :
    BindableItem<ProQueueVideoTitleListLayoutBinding>() {
    override fun getLayout(): Int {
        return R.layout.pro_queue_video_title_list_layout
    }

    override fun initializeViewBinding(view: View): ProQueueVideoTitleListLayoutBinding {
        return ProQueueVideoTitleListLayoutBinding.bind(view)
    }

    override fun bind(viewBinding: ProQueueVideoTitleListLayoutBinding, position: Int) {
        viewBinding.apply {
            item.apply {
                tvTitle.text = title
                tvSubtitle.text = sub_title
                // The rank comes from the zero-based adapter position, so the first row shows 1.
                // The number follows the row's place in the adapter, not any field of the bean.
                tvRank.text = (position + 1).toString()
                rootView.setOnClickListener(clickListener)
                rlDownload.setOnClickListener(clickDownload)
                rlMore.setOnClickListener(clickMore)
                // A null or empty thumbnail hides the cover frame with GONE, and the text takes
                // its space. VISIBLE has to be set again here because a recycled view can still
                // carry GONE from an earlier row.
                if (!TextUtils.isEmpty(thumbnail)) {
                    flCover.visibility = View.VISIBLE
                    ImageUtil.loadImage(context, thumbnail, ivCover)
                } else {
                    flCover.visibility = View.GONE
                }

            }
        }
    }

}
