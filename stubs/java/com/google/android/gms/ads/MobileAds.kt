// Stand-in for the Google Mobile Ads SDK (AdMob): initialisation, answered at once.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        stub.ads.AdStandIn.post { listener?.onInitializationComplete(object : InitializationStatus {}) }
    }
}
