/*
 * Builds a grid tile that shows one playlist's title and cover in a Groupie adapter, and reports
 * taps to the caller using an index chosen when the item was made. Covers for the two pro server
 * folder types load through ImageUtil straight from the thumbnail value. Every other folder type
 * loads its cover from the app's bundled assets.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.databinding.ItemTopGenresLayoutBinding
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.xwray.groupie.viewbinding.BindableItem

class HomePlaylistBeanItem(
    private val context: FragmentActivity,
    private val playlistBean: PlaylistBean,
    val realPosition: Int,
    val clickListener: (Int) -> Unit,
) :
    BindableItem<ItemTopGenresLayoutBinding>() {
    init {
        // Stores an inset_type entry in Groupie's extras map at construction, so it is present
        // before the item is first bound.
        extras.put("inset_type", "inset")
    }

    override fun getLayout(): Int = R.layout.item_top_genres_layout

    override fun initializeViewBinding(view: View): ItemTopGenresLayoutBinding {
        return ItemTopGenresLayoutBinding.bind(view)
    }

    override fun bind(viewBinding: ItemTopGenresLayoutBinding, position: Int) {
        viewBinding.apply {
            playlistBean.apply {
                tvTitle.text = title
                val typeFromPro =
                    folder_type == PlaylistFolderType.PLAYLIST_PRO_SERVER || folder_type == PlaylistFolderType.PLAYLIST_PRO_SERVER_CATEGORY
                // Only PLAYLIST_PRO_SERVER and PLAYLIST_PRO_SERVER_CATEGORY pass thumbnail on
                // as-is. For any other type, thumbnail is read as a file name under genres_img/.
                if (typeFromPro) {
                    ImageUtil.loadImage(context, thumbnail, ivCover)
                } else {
                    // Local genres are shipped as assets
                    ImageUtil.loadImageFromAsset(context, "genres_img/$thumbnail", ivCover)
                }
            }
            // Passes realPosition from the constructor instead of the bind position, so the index
            // matches the caller's data wherever the item sits in the adapter.
            rootView.setOnClickListener {
                clickListener.invoke(realPosition)
            }
        }

    }

    /**
     * Integer division: with a span count of 6, each tile takes 2 spans, which fits three tiles in
     * a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 3
    }
}
