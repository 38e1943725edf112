/*
 * Shows one genre playlist as a third-width grid tile whose cover comes from bundled assets under
 * genres_img. A tap calls the caller's listener with the position passed in at construction, after
 * a short delay.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.databinding.ItemTopGenresLayoutBinding
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.xwray.groupie.viewbinding.BindableItem

class HomeGenreItem(
    val context: FragmentActivity,
    val playlistBean: PlaylistBean,
    val realPosition: Int,
    val clickListener: (position: Int) -> Unit,
) :
    BindableItem<ViewBinding>() {

    init {
        extras["inset_type"] = "inset"
    }


    override fun getLayout(): Int {
        return R.layout.item_top_genres_layout
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return ItemTopGenresLayoutBinding.bind(view)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // With spanCount 6 each tile spans 2, so three fit in a row. Because of integer division,
        // a spanCount below 3 gives a span of 0.
        return spanCount / 3
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as ItemTopGenresLayoutBinding
        viewBinding.tvTitle.text = playlistBean.title
        val thumbUrl = "genres_img/" + playlistBean.thumbnail
        ImageUtil.loadImageFromAsset(context, thumbUrl, viewBinding.ivCover)

        viewBinding.rootView.setOnClickListener {
            // Posts the callback 10 ms later on the current thread's looper, so it runs after this
            // click handler has returned.
            Handler(Looper.myLooper()!!).postDelayed({
                clickListener.invoke(realPosition)
            }, 10)

        }

    }

}
