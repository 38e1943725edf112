package com.ixlano.freetunes.musicplayer.search.holder

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.download.VideoDownloadUtils
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils

class SearchResultClickListener(
    private val holder: SearchResultHolder,
    private val bean: MusicBean,
    private val action: Int
) : View.OnClickListener {

    /**
     * This shortcut always builds the "more" action by fixing action to 1. Note that it takes
     * bean first, then holder.
     */
    constructor(bean: MusicBean, holder: SearchResultHolder) : this(holder, bean, 1)

    // 0: play, 1: show the "more" dialog, otherwise: download
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The activity is resolved from the item view at click time and cast to
                // FragmentActivity. A view in any other host would throw ClassCastException.
                YTPlayerUtils.startAndPlayNew(
                    CommonUtils.getActivity(
                        holder.itemView
                    ) as FragmentActivity,
                    bean
                )
                return
            }
            1 -> {
                BottomVideoMoreDialog.newInstance(bean).show(
                    (CommonUtils.getActivity(
                        holder.itemView
                    ) as FragmentActivity).supportFragmentManager,
                    "more"
                )
                return
            }
            else -> {
                // Download needs no FragmentActivity, so no cast is made here. Every action other
                // than 0 or 1 ends up here.
                VideoDownloadUtils.startDownload(
                    CommonUtils.getActivity(holder.itemView),
                    bean
                )
                return
            }
        }
    }

}
