/*
 * Requests a native ad for one unit and routes it to the shared loaded-callback with branch 0.
 * That callback inflates the small layout, fills it through initLayout and puts it in the
 * container. Load failures and clicks reach the listener through the separate AdListener adapter.
 */
package com.app.adscore.admob_ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xmuisc.freetunes.musicplayer.R

class AdmobNativeSmall {

    /**
     * Holds the latest NativeAd delivered to branch 0. Each new delivery destroys the previous ad
     * before replacing it, and the field stays null until the first one.
     */
    @JvmField
    var adView: NativeAd? = null

    /** Loads a native ad into container; the callbacks' small branch shows it. */
    fun loadNativeAd(activity: Activity, adUnitId: String, container: ViewGroup, listener: AdmobListener?) {
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd(AdmobNativeSmallCallbacks(this, activity, container, listener, 0))
            .withAdListener(AdmobNativeSmallAdListener(listener))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        @JvmStatic
        fun initLayout(adView: NativeAdView, nativeAd: NativeAd) {
            adView.headlineView = adView.findViewById(R.id.native_title)
            adView.findViewById<TextView>(R.id.native_title).text = nativeAd.headline

            adView.bodyView = adView.findViewById(R.id.native_text)
            adView.findViewById<TextView>(R.id.native_text).text = nativeAd.body

            // The icon view is only registered when the ad has an icon
            val iconImage = adView.findViewById<ImageView>(R.id.native_icon_image)
            val icon = nativeAd.icon
            if (icon != null) {
                iconImage.setImageDrawable(icon.drawable)
                adView.iconView = iconImage
            }

            adView.callToActionView = adView.findViewById(R.id.native_cta)
            adView.findViewById<TextView>(R.id.native_cta).text = nativeAd.callToAction

            // Called only after every asset view has been registered, including the icon when the
            // ad has one.
            adView.setNativeAd(nativeAd)
        }
    }
}
