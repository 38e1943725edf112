// Stand-in for the Google Mobile Ads SDK (AdMob): initialisation callback.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
