/*
 * Shows one MusicBean as a video tile in a grid, with its title and a thumbnail loaded through
 * ImageUtil. A tap on the tile calls back with the index given at construction. The flMore area
 * opens BottomVideoMoreDialog for this bean on the activity's support fragment manager, so the
 * item handles that menu itself and does not leave it to the caller.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.databinding.ItemTopVideoLayoutBinding
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.xwray.groupie.viewbinding.BindableItem

class HomeVideoItem(
    private val context: FragmentActivity,
    private val musicBean: MusicBean,
    private val realPosition: Int,
    private val clickListener: (Int) -> Unit,
) :
    BindableItem<ItemTopVideoLayoutBinding>() {
    init {
        extras.put("inset_type", "inset")
    }

    override fun getLayout(): Int = R.layout.item_top_video_layout

    override fun initializeViewBinding(view: View): ItemTopVideoLayoutBinding {
        return ItemTopVideoLayoutBinding.bind(view)
    }

    override fun bind(viewBinding: ItemTopVideoLayoutBinding, position: Int) {
        viewBinding.apply {
            musicBean.apply {
                tvTitle.text = title
                ImageUtil.loadImage(context, thumbnail, ivCover)
                // Reports realPosition to the caller, not the adapter's bind position.
                rootView.setOnClickListener {
                    clickListener.invoke(realPosition)
                }
                // Each tap builds a new dialog for this bean and shows it under the tag "more".
                flMore.setOnClickListener {
                    BottomVideoMoreDialog.newInstance(musicBean)
                        .show(context.supportFragmentManager, "more")
                }
            }
        }
    }

    /**
     * Integer division: a span count of 9 gives each tile 3 spans, so three tiles fit in a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 3
    }
}
