// Stand-in for the AppLovin MAX SDK: events of a native ad load.
package com.applovin.mediation.nativeAds

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
}
