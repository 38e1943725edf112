/*
 * Keeps one interstitial ad in process-wide state, loading it through init and showing it through
 * show. show either displays the held ad and returns true, or kicks off init and returns false
 * when none is loaded. After a dismissal the callback clears the ad and loads the next one.
 * Display and dismissal are posted on the default EventBus as AdEvent values, and mAdIsLoading
 * guards against parallel loads.
 */
package com.app.adscore.admob_ad

import android.app.Activity
import com.app.adscore.bus.AdEvent
import com.app.adscore.utils.L
import com.app.adscore.utils.SuperAdSp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.xmuisc.freetunes.musicplayer.R
import org.greenrobot.eventbus.EventBus

object AdmobInterstitialAdSingle {
    @JvmField
    var mInterstitialAd: InterstitialAd? = null
    @JvmField
    var mAdIsLoading = false
    @JvmField
    var lastShowTime = 0L

    @JvmStatic
    fun show(isForceShow: Boolean, activity: Activity): Boolean {
        val adsConfig = SuperAdSp.sharedPreferences
        if (mInterstitialAd != null) {
            // A forced call shows at once; otherwise the very first call only records lastShowTime
            // and returns false, so with lastShowTime at 0 an unforced show is declined once even
            // though an ad is ready.
            val canShow = if (isForceShow) true else if (lastShowTime == 0L) {
                lastShowTime = System.currentTimeMillis()
                false
            } else {
                System.currentTimeMillis() - lastShowTime >= 0
            }
            if (!canShow) return false
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {

                }

                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    init(activity)
                    EventBus.getDefault().post(AdEvent(AdEvent.AdStatus.DISMISS))
                }

                // The ad is cleared without a reload here, so the next show call finds it null and
                // starts init.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mInterstitialAd = null

                }

                override fun onAdImpression() {

                }

                override fun onAdShowedFullScreenContent() {
                    // Stamped when the ad actually appears, overwriting the time recorded by the
                    // first unforced call.
                    lastShowTime = System.currentTimeMillis()
                    EventBus.getDefault().post(AdEvent(AdEvent.AdStatus.DISPLAY))
                }
            }

            mInterstitialAd?.show(activity)
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_right)
            return true
        } else {
            init(activity)
        }
        return false
    }

    @JvmStatic
    fun init(activity: Activity) {
        // Returns when a load is in flight or an ad is already held, so repeated show calls make
        // at most one request.
        if (mAdIsLoading || (mInterstitialAd != null)) return
        mAdIsLoading = true
        L.d("AdmobInterstitial", " admob loadAd-------->>>>")
        val adRequest = AdRequest.Builder().build()
        val id = "ca-app-pub-0000000000000000/0000000002"
        InterstitialAd.load(activity, id,
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                    L.d("AdmobInterstitial", "admob onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    L.d("AdmobInterstitial", " admob load error =" + loadAdError.message)
                    mInterstitialAd = null
                    mAdIsLoading = false
                }
            }
        )
    }
}
