// Stand-in for the Google Mobile Ads SDK (AdMob): the error of a failed load ("no fill").
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
    }
}
