// Stand-in for the AppLovin MAX SDK: an interstitial; loads a plain placeholder (or fails when
// stub.ads.AdStandIn.failLoad is set) and shows it over its activity.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import stub.ads.AdStandIn

class MaxInterstitialAd(private val adUnitId: String, private val activity: Activity) {
    private var listener: MaxAdListener? = null
    private var ad: MaxAd? = null

    val isReady: Boolean
        get() = ad != null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        // No ad is requested here. The load succeeds or fails only by AdStandIn.failLoad, while
        // the real SDK fetches an ad for the unit from its networks.
        AdStandIn.post {
            if (AdStandIn.failLoad) {
                listener?.onAdLoadFailed(adUnitId, error(204, "No Fill"))
            } else {
                val loaded = object : MaxAd { override val adUnitId = this@MaxInterstitialAd.adUnitId }
                ad = loaded
                listener?.onAdLoaded(loaded)
            }
        }
    }

    fun showAd() {
        val shown = ad ?: return
        ad = null
        if (AdStandIn.failShow) {
            AdStandIn.post { listener?.onAdDisplayFailed(shown, error(-23, "Ad display failed")) }
            return
        }
        AdStandIn.showFullScreen(activity, { listener?.onAdClicked(shown) }, { listener?.onAdHidden(shown) })
        listener?.onAdDisplayed(shown)
    }

    private fun error(code: Int, message: String) = object : MaxError {
        override val code = code
        override val message = message
        override fun toString() = "MaxError(code=$code, message=$message)"
    }
}
