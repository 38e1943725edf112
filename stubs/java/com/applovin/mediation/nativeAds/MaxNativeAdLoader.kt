// Stand-in for the AppLovin MAX SDK: loads a plain placeholder native ad into the given view (or
// fails when stub.ads.AdStandIn.failLoad is set).
package com.applovin.mediation.nativeAds

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import stub.ads.AdStandIn

class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    /**
     * The listener is dropped, so no revenue callback ever fires here, unlike the SDK, which
     * reports paid impressions through it.
     */
    fun setRevenueListener(listener: MaxAdRevenueListener?) {}

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun loadAd(view: MaxNativeAdView?) {
        AdStandIn.post {
            if (AdStandIn.failLoad) {
                listener?.onNativeAdLoadFailed(adUnitId, object : MaxError {
                    override val code = 204
                    override val message = "No Fill"
                })
                return@post
            }
            val ad = object : MaxAd { override val adUnitId = this@MaxNativeAdLoader.adUnitId }
            view?.titleTextView?.text = AdStandIn.HEADLINE
            view?.bodyTextView?.text = AdStandIn.BODY
            view?.iconImageView?.setImageDrawable(ColorDrawable(Color.rgb(255, 152, 0)))
            view?.callToActionButton?.text = AdStandIn.CTA
            view?.callToActionButton?.setOnClickListener { listener?.onNativeAdClicked(ad) }
            listener?.onNativeAdLoaded(view, ad)
        }
    }

    fun destroy(ad: MaxAd) {}
}
