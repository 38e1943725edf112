// Stand-in for the Google Mobile Ads SDK (AdMob): an app-open ad; loads a plain placeholder (or
// fails when stub.ads.AdStandIn.failLoad is set) and shows it over the given activity.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import stub.ads.AdStandIn

class AppOpenAd private constructor() {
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

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            // The context, unit id, request and orientation are all ignored, and the outcome rests
            // only on AdStandIn.failLoad. The real SDK requests an ad for the given unit.
            AdStandIn.post {
                if (AdStandIn.failLoad) callback.onAdFailedToLoad(LoadAdError.noFill())
                else callback.onAdLoaded(AppOpenAd())
            }
        }
    }
}
