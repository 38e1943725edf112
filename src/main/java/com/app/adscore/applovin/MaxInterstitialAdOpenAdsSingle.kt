/*
 * Shared state for the interstitial ad: instance, last display time, retry count, loading flag.
 */
package com.app.adscore.applovin

import com.applovin.mediation.ads.MaxInterstitialAd

object MaxInterstitialAdOpenAdsSingle {
    // Interstitial Ad
    var mMaxInterstitialAd: MaxInterstitialAd? = null
    var lastShowTime: Long = 0
    var retryAttempt = 0.0
    var mAdIsLoading = false
}
