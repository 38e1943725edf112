/*
 * Passes ad click and close events from the Mobile Ads SDK to an optional AdmobListener, and
 * handles a failed load by stopping the shimmer stored in AdmobNativePermision's companion, hiding
 * the given layout and calling failed(). The other callbacks only call super or write a log line.
 */
package com.app.adscore.admob_ad

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobNativePermisionAdListener (private val listener: AdmobListener?,layout: LinearLayout?) : AdListener(){

    private val adContainer: ViewGroup? = layout

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.e("AdmobTest", " loadAdError \uff1b $loadAdError")
        // The shimmer is a static field shared with AdmobNativePermision, so this stops whichever
        // shimmer was stored there last.
        AdmobNativePermision.shimmerFrameLayout?.stopShimmer()

        // With a null layout, nothing is hidden, but failed() is still called.
        adContainer?.visibility=View.GONE

        listener?.failed()

    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.e("AdmobTest", " onAdLoaded \uff1b ")
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
