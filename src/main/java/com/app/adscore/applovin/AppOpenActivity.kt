package com.app.adscore.applovin

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.xmuisc.freetunes.musicplayer.R

class AppOpenActivity : Activity(){

    lateinit var adContainer : FrameLayout
    lateinit var clEnter : ConstraintLayout

    /**
     * Reuses the shared MaxNativeOpen, creating and storing it on first use, so an ad loaded
     * earlier is visible here.
     */
    private val maxNativeOpen: MaxNativeOpen = MaxNativeOpen.mMaxNativeOpen ?: MaxNativeOpen().also { MaxNativeOpen.mMaxNativeOpen = it }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_open)
        adContainer = this.findViewById(R.id.ad_cover_layout);
        clEnter = this.findViewById(R.id.cl_enter);
        var bHasAd = false
        // A cached ad is shown once, then cleared so it is not reused. With no cached ad, a load
        // starts (with the loader onDestroy would make, on a first open) but nothing is added to
        // the container during this onCreate.
        if (maxNativeOpen.loadedNativeAd != null) {
            bHasAd = true
        } else {
            if (maxNativeOpen.nativeAdLoader == null) {
                MaxNativeOpen.mContext = this
                maxNativeOpen.nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", this)
                    .apply { setNativeAdListener(MaxNativeOpenLoadListener(maxNativeOpen)) }
            }
            maxNativeOpen.loadAds()
        }
        if (bHasAd) {
            adContainer.removeAllViews();
            maxNativeOpen.loadedNativeAd = null
            adContainer.addView(maxNativeOpen.mMaxNativeAdView);
        }
        clEnter.setOnClickListener {
            this.finish();
        }
    }


    override fun onDestroy() {
        // Builds a fresh loader and starts the next load, so a later open can find loadedNativeAd
        // already set. Both use the application context, as they outlive this activity.
        MaxNativeOpen.mContext = applicationContext
        // Preload the next native ad before the activity goes away
        maxNativeOpen.nativeAdLoader =
            MaxNativeAdLoader("YOUR_AD_UNIT_ID", applicationContext)
        maxNativeOpen.nativeAdLoader?.let {
            it.setRevenueListener { }
            it.setNativeAdListener(MaxNativeOpenLoadListener(maxNativeOpen))
        }
        maxNativeOpen.loadAds()
        super.onDestroy()
    }
}
