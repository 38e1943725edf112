/*
 * Binds each playlist in a quick-adapter list to a title and a cover image taken from the app's
 * bundled assets.
 */
package com.ixlano.freetunes.musicplayer.home.discover.adapter.child

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

class HotGenresAdapter :
    BaseQuickAdapter<PlaylistBean, BaseViewHolder>(R.layout.item_top_genres_layout) {
    override fun convert(holder: BaseViewHolder, item: PlaylistBean) {

        holder.setText(R.id.tv_title, item.title)
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // The thumbnail is a file name under the genres_img asset folder, not a URL.
        ImageUtil.loadImageFromAsset(context, "genres_img/" + item.thumbnail, ivCover)


    }

}
