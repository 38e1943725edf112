/*
 * Shows a native ad that the caller has already loaded by passing it to AdmobNativeSmallCallbacks
 * in its guide mode. Its companion holds a shared skeleton view and a shimmer layout, which
 * AdmobNativeGuideAdListener stops when a load fails. The companion also holds initLayout, which
 * binds the same title, body, icon and call-to-action views as the banner version.
 */
package com.app.adscore.admob_ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xmuisc.freetunes.musicplayer.R

class AdmobNativeGuide {
    var adView: NativeAd? = null

    /** Shows an ad loaded by the caller's AdLoader through the callbacks' guide branch. */
    fun showNativeAd(context: Context, nativeAd: NativeAd, container: ViewGroup, listener: AdmobListener?) {
        AdmobNativeSmallCallbacks(this, context, container, listener, 2).onNativeAdLoaded(nativeAd)
    }

    companion object {
        /**
         * Process-wide, so only the most recently assigned view is held here at any time.
         */
        @JvmField
        var skeletonView: View? = null
        @JvmField
        var shimmerFrameLayout: ShimmerFrameLayout? = null
        @JvmStatic
        fun initLayout(adView: NativeAdView, nativeAd: NativeAd) {
            val native_title = adView.findViewById<TextView>(R.id.native_title)
            native_title.text = nativeAd.headline

            adView.headlineView = native_title
            val native_text = adView.findViewById<TextView>(R.id.native_text)
            native_text.text = nativeAd.body
            adView.bodyView = native_text
            val native_icon_image = adView.findViewById<ImageView>(R.id.native_icon_image)
            val adImg = nativeAd.icon
            // A missing icon leaves iconView unset, and setNativeAd below runs only after every
            // present asset view is assigned.
            if (adImg != null) {
                native_icon_image.setImageDrawable(adImg.drawable)
                adView.iconView = native_icon_image
            }
            val native_cta = adView.findViewById<TextView>(R.id.native_cta)
            native_cta.text = nativeAd.callToAction
            adView.callToActionView = native_cta
            adView.setNativeAd(nativeAd)
        }
    }
}
