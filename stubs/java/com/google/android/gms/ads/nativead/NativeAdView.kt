// Stand-in for the Google Mobile Ads SDK (AdMob): the view that holds a native ad's asset views;
// a tap on a registered asset view is a click on the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        listOfNotNull(headlineView, bodyView, iconView, callToActionView, mediaView).forEach {
            it.setOnClickListener { ad.performClick(Bundle()) }
        }
    }

    fun destroy() {
        nativeAd = null
    }
}
