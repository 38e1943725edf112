/*
 * Shows a single heading string in a Groupie list, building its binding by hand from the inflated
 * layout, which has one title text view.
 */
package com.ixlano.freetunes.musicplayer.pro.topcharts

import android.view.View
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.ChartsTopTitleMoreLayoutBinding
import com.ixlano.freetunes.musicplayer.pro.ProTopChartsPlaylistAct
import com.xwray.groupie.viewbinding.BindableItem

class ChartsTopTitleItem(act: ProTopChartsPlaylistAct, val title: String) : BindableItem<ChartsTopTitleMoreLayoutBinding>() {

    override fun bind(viewBinding: ChartsTopTitleMoreLayoutBinding, position: Int) {


        // The title is set on every bind, so a recycled view shows this item's heading.
        viewBinding.tvTitle.setText(title)
    }

    override fun initializeViewBinding(view: View): ChartsTopTitleMoreLayoutBinding {
        // The cast runs before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before the missing-view check.
        val layout = view as RelativeLayout
        val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_title)
        // A missing tv_title throws with its resource name rather than returning a partial
        // binding.
        if (tvTitle == null) {
            val resourceName = view.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ChartsTopTitleMoreLayoutBinding(layout, tvTitle)
    }

    override fun getLayout(): Int {
        return R.layout.charts_top_title_more_layout
    }


}
