// Stand-in for the AppLovin MAX SDK: revenue callback (the stand-in pays none).
package com.applovin.mediation

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
