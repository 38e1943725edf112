package com.app.adscore.admob_ad

/**
 * Tells the host of a native-ad placement what became of its ad.
 */
interface AdmobListener {
    fun onAdClicked()
    fun onAdClosed()
    fun failed()
    fun success()
}
