/*
 * Requests native ads with an AdLoader and relays click, close and load-failure events to an
 * AdmobListener. Delivered ads are handed to AdmobNativeSmallCallbacks in its banner mode, and
 * initLayout fills a NativeAdView's title, body, icon and call-to-action views from an ad.
 */
package com.app.adscore.admob_ad

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.adscore.utils.SuperAdSp
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xmuisc.freetunes.musicplayer.R

class AdmobNativeBanner {
    var adView: NativeAdView? = null
    var adLoader: AdLoader? = null
    fun load(
        context: Context,
        container: LinearLayout?,
        listener: AdmobListener?,
        adsID: String
    ) {
        val adsConfig = SuperAdSp.sharedPreferences
        // adsID is the ad unit the loader requests; a new loader is built on each load call and
        // replaces the one in adLoader.
        val builder = AdLoader.Builder(context, adsID)
        // Each delivered ad goes to the banner branch, which replaces the container's content.
        builder.forNativeAd(AdmobNativeSmallCallbacks(this, context, container, listener, 1))
        // The listener is dereferenced with !!, so passing null for it throws as soon as any of
        // these events fires.
        builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                listener!!.onAdClicked()
            }

            override fun onAdClosed() {
                listener!!.onAdClosed()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                listener!!.failed()
            }

        })
        adLoader = builder.build()
        val adRequest = AdRequest.Builder().build()
        adLoader!!.loadAd(adRequest)
    }

    companion object {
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
            // When the ad has no icon, iconView is left unset and the image view keeps whatever it
            // showed before.
            if (adImg != null) {
                native_icon_image.setImageDrawable(adImg.drawable)
                adView.iconView = native_icon_image
            }
            val native_cta = adView.findViewById<TextView>(R.id.native_cta)
            native_cta.text = nativeAd.callToAction
            adView.callToActionView = native_cta
            // Called after the asset views are assigned so the ad is bound to the views registered
            // above.
            adView.setNativeAd(nativeAd)
        }
    }
}
