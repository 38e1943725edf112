/*
 * Adapts the SDK's AdListener to the optional AdmobListener: clicks, closes and load failures are
 * forwarded, and failures are also logged. Load, impression and open events reach no listener.
 */
package com.app.adscore.admob_ad

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobNativeSmallAdListener(val listener: AdmobListener?): AdListener() {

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
        // The error is only logged here, and the listener gets failed() without the error details.
        Log.e("AdmobTest"," loadAdError ； " + loadAdError)
        listener?.failed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.e("AdmobTest"," onAdLoaded ； " )
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
