// Stand-in for the Google Mobile Ads SDK (AdMob): a loaded native ad and its assets.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.google.android.gms.ads.MediaContent

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?

    /** A click on one of the ad's asset views. */
    abstract fun performClick(clickData: Bundle)
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
