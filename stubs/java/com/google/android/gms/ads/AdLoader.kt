// Stand-in for the Google Mobile Ads SDK (AdMob): loads a plain placeholder native ad, or fails
// with "no fill" when stub.ads.AdStandIn.failLoad is set.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import stub.ads.AdStandIn

class AdLoader private constructor(
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        AdStandIn.post {
            isLoading = false
            if (AdStandIn.failLoad) {
                adListener?.onAdFailedToLoad(LoadAdError.noFill())
            } else {
                nativeListener?.onNativeAdLoaded(PlaceholderNativeAd(adListener))
                adListener?.onAdLoaded()
            }
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        /**
         * The options are dropped, unlike the SDK, which applies them to the native ads this
         * loader returns.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(nativeListener, adListener)
    }

    private class PlaceholderNativeAd(private val adListener: AdListener?) : NativeAd() {
        override val headline = AdStandIn.HEADLINE
        override val body = AdStandIn.BODY
        override val callToAction = AdStandIn.CTA
        override val icon: Image = object : Image() {
            override val drawable: Drawable = ColorDrawable(Color.rgb(255, 152, 0))
        }
        override val mediaContent: MediaContent = object : MediaContent {
            override val mainImage: Drawable = ColorDrawable(Color.rgb(96, 125, 139))
        }

        override fun performClick(clickData: Bundle) {
            adListener?.onAdClicked()
            adListener?.onAdOpened()
        }

        override fun destroy() {}
    }
}
