/*
 * Shows a two-page onboarding pager and, above it, a native ad loaded with the Google Mobile Ads
 * AdLoader. initView first puts a shimmering skeleton layout into the ad container and stores it
 * in AdmobNativeGuide's shared fields, then starts the ad load. A loaded ad goes to
 * AdmobNativeGuide.showNativeAd with that same container, and a failed load empties the container.
 * The action button passes control to ClickActionListener, and onDestroy clears the shared
 * skeleton fields that initView set.
 */
package com.ixlano.freetunes.musicplayer.start

import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.app.adscore.admob_ad.AdmobNativeGuide
import com.app.adscore.applovin.ClickActionListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivityStartGuideBinding
import com.ixlano.freetunes.musicplayer.widget.StatusBarUtil

class StartGuideActivity : BaseVMActivity<ActivityStartGuideBinding>() {

    override fun initView() {
        // If the binding is null the whole ad block is skipped, but the pager setup below still
        // runs through its safe calls.
        val adContainer = binding?.adContainer
        if (adContainer != null) {
            // The layout is inflated with a null parent, so its root layout params are not
            // resolved against adContainer.
            AdmobNativeGuide.skeletonView = LayoutInflater.from(this).inflate(R.layout.skeleton_native_guide, null)
            AdmobNativeGuide.shimmerFrameLayout = AdmobNativeGuide.skeletonView?.findViewById(R.id.shimmer_guide)
            adContainer.addView(AdmobNativeGuide.skeletonView)
            // The shimmer runs until showNativeAd or the failure branch changes the container.
            AdmobNativeGuide.shimmerFrameLayout?.startShimmer()
            val admobNativeGuide = AdmobNativeGuide()
            // Video ads start with sound on because setStartMuted is false.
            val adLoader = AdLoader.Builder(this@StartGuideActivity, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { nativeAd ->
                    admobNativeGuide.showNativeAd(this@StartGuideActivity, nativeAd, adContainer, null)
                }
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                        .build()
                )
                .withAdListener(object : AdListener() {
                    // removeAllViews also takes out the skeleton, so no placeholder is left
                    // shimmering after a failed load.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        adContainer.removeAllViews()
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())

        }
        // Each page pairs a drawable with a title string, in display order.
        val guidePageAdapter = GuidePageAdapter(
            listOf(
                GuidePageAdapter.GuidePageData(R.drawable.guide1, getString(R.string.guide_title_1)),
                GuidePageAdapter.GuidePageData(R.drawable.guide2, getString(R.string.guide_title_2)),
            )
        )
        binding?.guidePager?.isAutoLoop(false)
            ?.setAdapter(guidePageAdapter, false)
            ?.setIndicator(binding?.indicator, false)
        // Unselected indicator dots use the primary color, and the selected dot is white.
        binding?.guidePager?.setIndicatorNormalColor(resources.getColor(R.color.primary_color))
        binding?.guidePager?.setIndicatorSelectedColor(resources.getColor(R.color.white))
        // This button is the only exit: ClickActionListener's last branch shows the interstitial
        // and goes on to the permission screen or the main screen.
        binding?.newsAction?.setOnClickListener(ClickActionListener(this, 21))
    }

    override fun onDestroy() {
        // The shared fields would otherwise keep this screen's skeleton views, and so this screen.
        AdmobNativeGuide.skeletonView = null
        AdmobNativeGuide.shimmerFrameLayout = null
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityStartGuideBinding {
        return ActivityStartGuideBinding.inflate(layoutInflater)
    }

    override fun setStatusBarColor() {
        // The status bar takes the same primary color as the indicator dots, with light mode
        // applied on top.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.primary_color))
        StatusBarUtil.setLightMode(this)
    }
}
