package com.app.adscore.admob_ad

import android.content.Context

/**
 * Holds the application context for the ad preferences and analytics; App sets it first thing.
 */
object AdsManager {
    @JvmField
    var sContext: Context? = null
}
