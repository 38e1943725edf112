/*
 * Renders one top-chart card in a Groupie list: the chart cover, the names of its first three
 * songs and a click listener, spanning the whole row. Groupie first builds the binding through
 * initializeViewBinding, which looks up each child view of the inflated layout by hand and fails
 * on the first missing one. It then calls bind with that binding for this item's data.
 */
package com.ixlano.freetunes.musicplayer.pro.topcharts

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.app.adscore.applovin.ClickActionListener

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.TopChartsOneLayoutBinding
import com.ixlano.freetunes.musicplayer.pro.ProTopChartsPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProTopCharts
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.xwray.groupie.viewbinding.BindableItem

class ChartsTopOneLayoutItem(val context: ProTopChartsPlaylistAct, val item: HomeProTopCharts.TopChartsItem) :
    BindableItem<TopChartsOneLayoutBinding>() {


    override fun bind(viewBinding: TopChartsOneLayoutBinding, position: Int) {
        // The activity passed in is used as the context for loading the cover into the image view.
        ImageUtil.loadImage(context, item.cover, viewBinding.cover)

        val songs = item.songs
        // Every title view is written, empty past the last song, so a recycled card keeps no
        // titles of the chart it showed before.
        viewBinding.title1.setText(songs.getOrNull(0)?.name ?: "")
        viewBinding.title2.setText(songs.getOrNull(1)?.name ?: "")
        viewBinding.title3.setText(songs.getOrNull(2)?.name ?: "")

        // A new listener is set on every bind, replacing the one left by the card's previous item;
        // it receives this item and the number 16.
        viewBinding.rootView.setOnClickListener(ClickActionListener(this, 16))
    }

    override fun initializeViewBinding(view: View): TopChartsOneLayoutBinding {
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.cl_titles
        // The lookups run in a fixed order, and id is moved forward before each check. A layout
        // lacking only title2 therefore throws with title2's resource name. cl_titles is checked
        // for but not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.cl_titles) != null) {
            id = R.id.cover
            val cover = ViewBindings.findChildViewById<ImageView>(view, R.id.cover)
            if (cover != null) {
                id = R.id.title1
                val title1 = ViewBindings.findChildViewById<TextView>(view, R.id.title1)
                if (title1 != null) {
                    id = R.id.title2
                    val title2 = ViewBindings.findChildViewById<TextView>(view, R.id.title2)
                    if (title2 != null) {
                        id = R.id.title3
                        val title3 = ViewBindings.findChildViewById<TextView>(view, R.id.title3)
                        if (title3 != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException instead of returning a binding.
                            return TopChartsOneLayoutBinding(view as RelativeLayout, cover, title1, title2, title3)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name text, so the message
        // names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayout(): Int {
        // The views looked up in initializeViewBinding must exist in this layout.
        return R.layout.top_charts_one_layout
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // The item spans the whole row, e.g. 3 of 3 spans.
        return spanCount
    }
}
