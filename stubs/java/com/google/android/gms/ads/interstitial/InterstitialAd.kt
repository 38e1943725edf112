// Stand-in for the Google Mobile Ads SDK (AdMob): an interstitial; loads a plain placeholder (or
// fails when stub.ads.AdStandIn.failLoad is set) and shows it over the given activity.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import stub.ads.AdStandIn

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        if (AdStandIn.failShow) {
            AdStandIn.post { callback?.onAdFailedToShowFullScreenContent(AdError(0, "The ad could not be shown.", "com.google.android.gms.ads")) }
            return
        }
        AdStandIn.showFullScreen(activity, { callback?.onAdClicked() }, { callback?.onAdDismissedFullScreenContent() })
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            AdStandIn.post {
                if (AdStandIn.failLoad) callback.onAdFailedToLoad(LoadAdError.noFill())
                else callback.onAdLoaded(InterstitialAd())
            }
        }
    }
}
