/*
 * Shows one category playlist as a half-width grid tile with a title and a cover. Where the cover
 * comes from depends on the folder type. A tap reports the position given at construction to the
 * caller's listener.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.databinding.ItemTopGenresLayoutBinding
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.xwray.groupie.viewbinding.BindableItem

class HomeCategorylistBeanItem(
    val context: Context,
    val playlistBean: PlaylistBean,
    val realPosition: Int,
    val clickListener: (position: Int) -> Unit,
) :
    BindableItem<ViewBinding>() {

    init {
        // Puts inset_type=inset in Groupie's extras map, where other code that inspects items can
        // read it.
        extras["inset_type"] = "inset"
    }


    override fun getLayout(): Int {
        return R.layout.item_top_genres_layout
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return ItemTopGenresLayoutBinding.bind(view)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Takes half the row: with spanCount 6 the tile spans 3, so two tiles share a row.
        return spanCount / 2
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as ItemTopGenresLayoutBinding
        viewBinding.tvTitle.text = playlistBean.title

        // Server-backed playlist types load their thumbnail through loadImage. Every other type
        // treats the thumbnail as an asset file under genres_img.
        if (playlistBean.folder_type == PlaylistFolderType.PLAYLIST_PRO_SERVER || playlistBean.folder_type == PlaylistFolderType.PLAYLIST_PRO_SERVER_CATEGORY) {
            ImageUtil.loadImage(context, playlistBean.thumbnail, viewBinding.ivCover)
        } else {
            ImageUtil.loadImageFromAsset(context, "genres_img/" + playlistBean.thumbnail, viewBinding.ivCover)

        }
        viewBinding.rootView.setOnClickListener {
            clickListener.invoke(realPosition)
        }

    }



}
