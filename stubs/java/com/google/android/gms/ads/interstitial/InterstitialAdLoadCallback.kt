// Stand-in for the Google Mobile Ads SDK (AdMob): result of an interstitial load.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
