/*
 * Binds a section header row. It sets the title text and attaches the caller's listener to the
 * flMore area, so the caller decides what a "more" tap does.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.DisTopTitleMoreLayoutBinding
import com.xwray.groupie.viewbinding.BindableItem

class HomeTopTitleItem(
    activity: FragmentActivity,
    private val title: String,
    private val clickListener: View.OnClickListener
) :
    BindableItem<DisTopTitleMoreLayoutBinding>() {
    override fun getLayout(): Int = R.layout.dis_top_title_more_layout

    override fun initializeViewBinding(view: View): DisTopTitleMoreLayoutBinding {
        return DisTopTitleMoreLayoutBinding.bind(view)
    }

    override fun bind(viewBinding: DisTopTitleMoreLayoutBinding, position: Int) {
        viewBinding.apply {
            tvTitle.text = title
            // The listener is set again on every bind, so a recycled view gets this header's
            // handler and not the one from a row it showed before.
            flMore.setOnClickListener(clickListener)
        }
    }

}
