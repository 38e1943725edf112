/*
 * Receives native ad results for a MaxNativeOpen owner. It stores the rendered view and the ad, so
 * the owner's next loadAds can destroy the ad. Load failures are only logged, and no retry is made
 * here.
 */
package com.app.adscore.applovin

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

class MaxNativeOpenLoadListener(private val owner: MaxNativeOpen) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        Log.e("AppLovinSdk", "open onNativeAdLoaded")
        owner.mMaxNativeAdView = nativeAdView
        // Save ad for cleanup.
        owner.loadedNativeAd = ad

    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e("AppLovinSdk", "open onNativeAdLoadFailed  $adUnitId" + "MaxError:" + error)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        // Optional click callbacks
    }
}
