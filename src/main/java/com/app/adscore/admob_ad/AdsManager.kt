package com.app.adscore.admob_ad

import android.content.Context

// Placeholder: completed by the ads issue
object AdsManager {
    @JvmStatic
    var sContext: Context? = null
}
