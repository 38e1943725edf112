/*
 * Holds a native ad loader, the last loaded ad and its rendered view. loadAds destroys the
 * previous ad through the loader, then requests a new ad into a freshly built view. The companion
 * keeps the shared context used to build views and a shared instance. nativeAdLoader must be
 * assigned before loadAds, because it is dereferenced with !!.
 */
package com.app.adscore.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.xmuisc.freetunes.musicplayer.R

class MaxNativeOpen() {
    var nativeAdLoader: MaxNativeAdLoader? = null
    var loadedNativeAd: MaxAd? = null
    var mMaxNativeAdView: MaxNativeAdView? = null


    fun loadAds() {
        if (loadedNativeAd != null) {
            // Destroying the previous ad first means this object holds at most one loaded ad.
            nativeAdLoader!!.destroy(loadedNativeAd!!)
        }
        nativeAdLoader!!.loadAd(createNativeAdView(mContext))
    }


    companion object {
        var mContext: Context? = null

        fun createNativeAdView(context: Context?): MaxNativeAdView {
            // Maps the layout's view ids to the title, body, icon, media, options and
            // call-to-action slots that the loader fills.
            val binder = MaxNativeAdViewBinder.Builder(R.layout.max_native_open)
                .setTitleTextViewId(R.id.native_title)
                .setBodyTextViewId(R.id.native_text)
                .setIconImageViewId(R.id.native_icon_image)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setOptionsContentViewGroupId(com.app.adscore.R.id.options_view)
                .setCallToActionButtonId(R.id.native_cta)
                .build()
            return MaxNativeAdView(binder, context)
        }

        var mMaxNativeOpen: MaxNativeOpen? = null
    }
}
