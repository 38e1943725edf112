package com.app.adscore.admob_ad

import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xmuisc.freetunes.musicplayer.R
import android.view.View
import android.view.ViewGroup
import android.content.Context

class AdmobNativePermision{

    @JvmField
    var adView: NativeAd? = null

    /** Shows an ad loaded by the caller's AdLoader through the callbacks' permission branch. */
    fun populateNativeAdPermision(nativeAd: NativeAd, context: Context, container: ViewGroup, listener: AdmobListener?) {
        AdmobNativeSmallCallbacks(this, context, container, listener, 3).onNativeAdLoaded(nativeAd)
    }

    companion object {

        @JvmField
        var skeletonView: View? = null
        @JvmField
        var shimmerFrameLayout: ShimmerFrameLayout? = null

        /**
         * Fills each asset view from nativeAd and registers it on adView. setNativeAd runs last, so
         * every asset view is already registered when the ad is bound.
         */
        @JvmStatic
        fun initLayout(adView: NativeAdView,nativeAd: NativeAd){
            val headline = adView.findViewById<TextView>(R.id.native_title)
            headline.text=nativeAd.headline
            adView.headlineView = headline

            val body = adView.findViewById<TextView>(R.id.native_text)
            body.text=nativeAd.body
            adView.bodyView = body

            val icon = adView.findViewById<ImageView>(R.id.native_icon_image)
            // The icon view is registered only when the ad has an icon. Otherwise the icon is left
            // unregistered and keeps whatever the layout shows.
            nativeAd.icon?.let { image ->
                icon.setImageDrawable(image.drawable)
                adView.iconView = icon
            }

            val cta = adView.findViewById<TextView>(R.id.native_cta)
            cta.text=nativeAd.callToAction
            adView.callToActionView = cta

            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
            // Throws if mediaContent is null.
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)

            adView.setNativeAd(nativeAd)
        }
    }
}
