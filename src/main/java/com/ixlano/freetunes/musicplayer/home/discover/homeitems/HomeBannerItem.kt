/*
 * Renders the discover page's banner section as a Groupie item. Each bind builds a
 * DisBannerAdapter over the DiscoverBean's banner list and update time. It then sets up the
 * carousel's circle indicator, its selected and normal colors, a click listener and auto looping.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.databinding.DisBannerLayoutBinding
import com.ixlano.freetunes.musicplayer.home.discover.adapter.banner.DisBannerAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.youth.banner.indicator.CircleIndicator

open class HomeBannerItem(val context: FragmentActivity, val data: DiscoverBean) :
    BindableItem<ViewBinding>() {

    /**
     * The layout of this render
     */
    override fun getLayout(): Int {
        return R.layout.dis_banner_layout
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return DisBannerLayoutBinding.bind(view)
    }

    /**
     * Bind data to the views of this render
     */
    override fun bind(viewBinding: ViewBinding, position: Int) {

        viewBinding as DisBannerLayoutBinding

        // A new adapter is made on every bind. It rewrites thumbnail URLs inside data.bannerList
        // itself, so the list is changed in place.
        val homeBannerAdapter = DisBannerAdapter(context, data.update_time, data.bannerList)

        viewBinding.banner.let {
            it.setAdapter(homeBannerAdapter)
            it.setIndicator(CircleIndicator(context))
            it.setIndicatorSelectedColor(
                ContextCompat.getColor(
                    context,
                    R.color.accent_color
                )
            )
            it.setIndicatorNormalColor(
                ContextCompat.getColor(
                    context,
                    R.color.md_grey_200
                )
            )
            it.setOnBannerListener { data, position ->

            }
            // Turns on automatic paging, so the carousel cycles through its pages without user
            // swipes.
            it.isAutoLoop(true)
        }
    }







}
