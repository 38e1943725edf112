/*
 * Forwards AdLoader events for the guide ad to an optional AdmobListener, checking it for null on
 * each event.
 */
package com.app.adscore.admob_ad

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobNativeGuideAdListener(
    private var listener: AdmobListener?,
    private var adContainer: LinearLayout?
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        if (listener != null) {
            listener!!.onAdClicked()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        if (listener != null) {
            listener!!.onAdClosed()
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.e("AdmobTest", " loadAdError ； $loadAdError")
        // On failure the shared shimmer is stopped, the container is hidden with GONE so it takes
        // no space, and then the listener hears failed.
        if (AdmobNativeGuide.shimmerFrameLayout != null) AdmobNativeGuide.shimmerFrameLayout!!.stopShimmer()
        if (adContainer != null) {
            adContainer!!.visibility = View.GONE
        }
        if (listener != null) {
            listener!!.failed()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // This callback carries no ad object, so it only logs; the ad reaches the screen through
        // the native ad callback instead.
        Log.e("AdmobTest", " onAdLoaded ； ")
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
