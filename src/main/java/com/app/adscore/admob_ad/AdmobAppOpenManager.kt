/*
 * Loads one app open ad and shows it when the app returns to the foreground. The init block
 * subscribes the manager to activity callbacks and to process lifecycle events. The activity
 * callbacks keep currentActivity on the latest started or resumed activity, and the process events
 * call onStart. onStart shows the held ad or starts fetchAd, and both end callbacks drop the used
 * ad and fetch a new one, while isShowingAd and isLoadingAd stop overlapping shows and loads.
 */
package com.app.adscore.admob_ad

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.app.adscore.utils.L
import com.app.adscore.utils.SuperAdSp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

class AdmobAppOpenManager(val myApplication: Application) :
    ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Holds at most one loaded ad; it stays non-null until a show ends, which is what blocks
     * further loads.
     */
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAdLoadCallback? = null
    var currentActivity: Activity? = null
    var isShowingAd = false
    var isLoadingAd = false
    val TAG = "AppOpenManager"
    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (appOpenAd != null || isLoadingAd) {
            return
        }
        // Set before load so a second call during the request returns early; both load callbacks
        // clear it, so a failed load permits a retry on the next call.
        isLoadingAd = true
        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                this@AdmobAppOpenManager.appOpenAd = ad
                isLoadingAd = false
                L.e(TAG, " onAdLoaded success!!!")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                L.e(TAG, " onAdFailedToLoad eooer=!!!")
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication, "ca-app-pub-0000000000000000/0000000001", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        L.e(TAG, " appopen manager!!! onstart1!!!")
        if (currentActivity == null) {
            return
        }
        // Class name matching is case-sensitive since ignoreCase is false; foregrounding onto
        // either of these activities neither shows nor fetches.
        if (currentActivity!!.localClassName.toString().contains("YTPlayerAct", false) ||
            currentActivity!!.localClassName.toString().contains("SplashActivity", false)
        ) {
            //slapshot不显示
            return
        }
        val adsConfig = SuperAdSp.sharedPreferences
        // With no ad this starts a load for the next foregrounding; while an ad is showing,
        // fetchAd returns at once because appOpenAd is still set.
        if (isShowingAd || appOpenAd == null) {
            fetchAd()
            return
        }
        val fullScreenCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Drop the shown ad so a new one gets loaded.
                appOpenAd = null
                isShowingAd = false
                fetchAd()
                L.d(TAG, "admob onAdDismissedFullScreenContent ")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {}
        }
        // Marked before show so another ON_START during display goes down the branch above instead
        // of showing the same ad again.
        isShowingAd = true
        appOpenAd!!.fullScreenContentCallback = fullScreenCallback
        appOpenAd!!.show(currentActivity!!)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Constructor.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
