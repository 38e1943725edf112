/*
 * Feeds a banner carousel with music items. Each page gets a Glide-loaded thumbnail, the item's
 * title and one update-time string that every page shares. Before loading, the size suffix of the
 * thumbnail URL is rewritten, and the rewritten URL is stored back on the item.
 */
package com.ixlano.freetunes.musicplayer.home.discover.adapter.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.youth.banner.adapter.BannerAdapter

class DisBannerAdapter(val context: Context, val update_time: String?, val datas: MutableList<MusicBean>) :
    BannerAdapter<MusicBean, DisBannerHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): DisBannerHolder? {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.dis_banner_image_layout, parent, false)
        return DisBannerHolder(view)
    }

    override fun onBindView(holder: DisBannerHolder?, data: MusicBean?, position: Int, size: Int) {

        // Reads the item from datas by position rather than from the data argument.
        val musicBean = datas[position]
        var thumbImage: String? = musicBean.thumbnail
        if (thumbImage != null) {
            try {
                // Replace the size suffix after the last '=' with the banner size
                val lastEquals = thumbImage.lastIndexOf("=")
                if (lastEquals != -1) {
                    // Keeps everything up to and including the last '=' and replaces what follows,
                    // so 'img=w120' becomes 'img=w720-h405-p-l90-rj'. Rewriting the stored result
                    // again gives the same string.
                    thumbImage = thumbImage.substring(0, lastEquals) + "=w720-h405-p-l90-rj"
                    musicBean.thumbnail = thumbImage
                }
            } catch (e: Exception) {
            }
        }

        Glide.with(context).load(thumbImage).placeholder(R.drawable.ic_album_cover).error(R.drawable.default_banner).centerCrop().into(holder!!.image)
        holder.tv_des.setText(musicBean.title)
        holder.tv_update_time.setText(update_time)


    }


}
