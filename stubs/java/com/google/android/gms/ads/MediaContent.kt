// Stand-in for the Google Mobile Ads SDK (AdMob): the media of a native ad (a still image here).
package com.google.android.gms.ads

import android.graphics.drawable.Drawable

interface MediaContent {
    val mainImage: Drawable?
}
