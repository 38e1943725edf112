// Stand-in for the AppLovin MAX SDK: a native ad view built from a binder's layout.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Unlike the real view, this one has no advertiser or star-rating views; only the six assets below
 * are looked up.
 */
class MaxNativeAdView(binder: MaxNativeAdViewBinder, context: Context?) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true)
    }

    val titleTextView: TextView? = findViewById(binder.titleTextViewId)
    val bodyTextView: TextView? = findViewById(binder.bodyTextViewId)
    val iconImageView: ImageView? = findViewById(binder.iconImageViewId)
    val mediaContentViewGroup: ViewGroup? = findViewById(binder.mediaContentViewGroupId)
    val optionsContentViewGroup: ViewGroup? = findViewById(binder.optionsContentViewGroupId)
    val callToActionButton: Button? = findViewById(binder.callToActionButtonId)
}
