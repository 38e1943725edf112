// Stand-in for the Google Mobile Ads SDK (AdMob): shows a native ad's media (its main image).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
        private set

    fun setMediaContent(content: MediaContent) {
        mediaContent = content
        removeAllViews()
        addView(ImageView(context).apply { setImageDrawable(content.mainImage) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
