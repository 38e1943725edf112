package com.app.adscore.utils

import android.content.Context
import android.content.SharedPreferences
import com.app.adscore.admob_ad.AdsManager

/**
 * The ad-side preferences file, named after the package. AdsManager.sContext must be set first.
 */
object SuperAdSp {
    val sharedPreferences: SharedPreferences
        get() = AdsManager.sContext!!.getSharedPreferences(
            AdsManager.sContext!!.packageName + "_ad_prefs_internal",
            Context.MODE_PRIVATE
        )
}
