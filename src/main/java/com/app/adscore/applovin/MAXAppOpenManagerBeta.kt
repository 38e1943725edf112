/*
 * Tracks the current activity through activity lifecycle callbacks and, on a lifecycle ON_START
 * event, either shows a shared interstitial ad or starts loading it. All ad state lives in
 * MaxInterstitialAdOpenAdsSingle: the ad object, the last display time, the retry count and the
 * loading flag. onActivityStarted or onActivityResumed must set currentActivity before onStart
 * runs, or onStart does nothing. After the ad object exists, its listener keeps it loaded: it
 * reloads after the ad is hidden or fails to display, and retries failed loads with a growing
 * delay.
 */
package com.app.adscore.applovin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.adscore.utils.L
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.xmuisc.freetunes.musicplayer.R
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MAXAppOpenManagerBeta : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Set by onActivityStarted and onActivityResumed and cleared by onActivityDestroyed; onStart
     * uses it both to skip certain screens and to create the ad.
     */
    var currentActivity: Activity? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (currentActivity == null) {
            return
        }
        // This is a substring test on localClassName, so any activity whose name contains one of
        // these strings is also skipped.
        if (currentActivity!!.localClassName.toString().contains("YTPlayerAct") or
            currentActivity!!.localClassName.toString().contains("SplashActivity") or
            currentActivity!!.localClassName.toString().contains("TopVideoListAct")
        ) {
            //won't show ad in these pages
            return
        }
        val activity: Activity = currentActivity!!
        // No shown code sets the ad object back to null, so the creation branch below runs only
        // until the first ad object exists.
        if (MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd != null) {
            // In milliseconds
            val maxInterstitialAdLoopTime = 15000L // 15 second loop time

            // Example: the first start sets lastShowTime and shows nothing; a start 10 s later
            // gives 10000 < 15000, so no ad; a start at 20 s shows the ad if it is ready.
            val shouldShowAd = if (MaxInterstitialAdOpenAdsSingle.lastShowTime == 0L) {
                // First start only records the time
                MaxInterstitialAdOpenAdsSingle.lastShowTime = System.currentTimeMillis()
                false
            } else {
                val timePassed =
                    System.currentTimeMillis() - MaxInterstitialAdOpenAdsSingle.lastShowTime

                timePassed >= maxInterstitialAdLoopTime
            }

            if (shouldShowAd) {
                // If the ad is not ready, nothing happens here; reloading depends on the listener
                // callbacks.
                if (MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd!!.isReady) {
                    MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd!!.showAd()
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_right)
                }
            }
        } else if (!MaxInterstitialAdOpenAdsSingle.mAdIsLoading && MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd == null) {
            // Set before the ad is created so that another onStart during the load does not create
            // a second ad object.
            MaxInterstitialAdOpenAdsSingle.mAdIsLoading = true
            MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd = MaxInterstitialAd(
                "YOUR_AD_UNIT_ID", activity
            )

            // The listener is attached once, to the single shared ad, and stays in place for every
            // later load.
            MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    MaxInterstitialAdOpenAdsSingle.retryAttempt = 0.0
                    MaxInterstitialAdOpenAdsSingle.mAdIsLoading = false
                    L.d("MaxInterstitial", "onAdLoaded")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    L.d("MaxInterstitial", "onAdDisplayed")
                    // The 15 s interval is counted from when the ad was displayed, not from when
                    // showAd was called.
                    MaxInterstitialAdOpenAdsSingle.lastShowTime = System.currentTimeMillis()
                }

                override fun onAdHidden(ad: MaxAd) {
                    //Load another ads
                    MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd?.loadAd()
                    L.d("MaxInterstitial", "onAdHidden")
                }

                override fun onAdClicked(ad: MaxAd) {
                    L.d("MaxInterstitial", "onAdClicked")
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Example: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or later
                    // waits 64 s; a successful load resets the count to 0.
                    MaxInterstitialAdOpenAdsSingle.retryAttempt++
                    MaxInterstitialAdOpenAdsSingle.mAdIsLoading = false

                    // Exponential backoff, capped at 2^6 seconds
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        2.0.pow(
                            (min(6.0, MaxInterstitialAdOpenAdsSingle.retryAttempt))
                        ).toLong()
                    )
                    // The delayed retry reloads the same shared ad object.
                    Handler().postDelayed({
                        MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd?.loadAd()
                    }, delayMillis)
                    L.d(
                        "MaxInterstitial",
                        "onAdLoadFailed error = ${error.message}--code=${error.code}"
                    )
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    //Load another ads
                    MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd?.loadAd()
                }
            })
            // The first load starts only after the listener is set, so its load callbacks are
            // received.
            MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd?.loadAd()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying any activity clears the reference, even if another activity is in front; the
        // next start or resume sets it again.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

}
