/*
 * Runs the launch screen: it blurs the layout and fades in the logo, then picks an ad config and
 * may show one interstitial before opening MainActivity. The config comes either from a JSON file
 * in Firebase Storage or from a copy cached in SuperSp. Every path ends in loadAdsNow, which
 * either goes straight on to MainActivity or loads an interstitial and posts a delayed message to
 * mHandler. The handler shows the ad only if it has finished loading by then. Closing the ad, or
 * tapping enterLayout, calls enterMainActivity, which clears pending messages before finishing.
 */
package com.ixlano.freetunes.musicplayer.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.app.adscore.admob_ad.AdsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.act.CustomWebAct
import com.ixlano.freetunes.musicplayer.config.AppUpdateBean
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.databinding.ActivitySplashBinding
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.widget.StatusBarUtil
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class SplashActivity : BaseVMActivity<ActivitySplashBinding>() {
    val TAG = "SplashActivity"
    lateinit var logo: View
    lateinit var blurView: BlurView
    lateinit var top_layout: ViewGroup
    /**
     * Set when the interstitial loads and cleared once it shows, so the handler shows a given ad
     * at most once.
     */
    var mAdmobInterstitialAd: InterstitialAd? = null
    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(this.layoutInflater)
    }

    /**
     * Delay in milliseconds between starting the ad load and the single attempt to show it.
     */
    val DELAY_TIME: Long = 8000L
    /**
     * Message code used with mHandler; only messages with this what value trigger the show
     * attempt.
     */
    val INTERSTITIAL_AD_TOKEN = 2184
    var mAppUpdateBean: AppUpdateBean? = null
    override fun setStatusBarColor() {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setTransparentForWindow(this)
        window.navigationBarColor = Color.parseColor("#000000")
    }

    /**
     * Fallback for a failed fetch or parse: logs an analytics event and continues with a freshly
     * constructed AppUpdateBean, so the splash still reaches loadAdsNow.
     */
    fun handAppConfigError() {
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent(
            "network_splash_error",
            Bundle().apply {
                putString("network_splash_error", "error")
            }
        )
        // Emptying the cached JSON makes the refresh check in initView fetch again on the next
        // launch, whatever the stored timestamp says.
        SuperSp.sharedPreferences.edit().putString("BASE_KEY9", "").apply()
        mAppUpdateBean = AppUpdateBean()
        loadAdsNow()
    }

    override fun initView() {
        top_layout = findViewById(R.id.top_layout)
        logo = findViewById(R.id.logo)
        blurView = findViewById(R.id.blurView)
        val windowDecorView = window.decorView
        val rootView = windowDecorView.findViewById<View>(android.R.id.content) as ViewGroup
        val windowBackground = windowDecorView.background
        val blurAlgorithm = RenderScriptBlur(this)
        // The blur samples the content root and redraws on its own, so it follows the logo fade
        // and other changes underneath it.
        blurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(blurAlgorithm)
            .setBlurRadius(20f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)

        // With the music service already running, the splash skips config, ads and the click
        // listeners and opens MainActivity at once.
        if (YTMusicService.isServiceRunning) {
            enterMainActivity()
            return
        }
        logo.alpha = 0f
        logo.animate().alpha(1f).setDuration(1500).setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })

        if (AppUtils.isLoyalFansUser()){
            FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent(
                "user_loyal_fans",
                Bundle().apply {
                    putString("user_loyal_fans", "ok")
                }
            )
            // Logs a second event for these users when the SuperSp flag under this key is false or
            // has never been written.
            if (!SuperSp.sharedPreferences.getBoolean("BASE_KEY3", false)) {
                FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent(
                    "user_loyal_fans_not_fb",
                    Bundle().apply {
                        putString("user_loyal_fans_not_fb", "ok")
                    }
                )
            }
        }
        var sharedPreferences = SuperSp.sharedPreferences
        // Time of the last successful remote fetch in epoch milliseconds; 0 means no fetch has
        // ever been stored.
        val lastFirebaseTime = sharedPreferences.getLong("BASE_KEY10", 0L)
        // Fetch the remote config when nothing is cached or the cached copy is at least six hours old
        if (lastFirebaseTime == 0L || TextUtils.isEmpty(
                sharedPreferences.getString(
                    "BASE_KEY9",
                    ""
                )
            )
            || (System.currentTimeMillis() - lastFirebaseTime >= 6 * 60 * 60 * 1000)
        ) {
            FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent(
                "network_splash_success",
                Bundle().apply {
                    putString("network_splash_success", "ok")
                }
            )
            val storage = FirebaseStorage.getInstance()
            val configRef = storage.getReferenceFromUrl("gs://config-bucket.example/app_config.json")
            val ONE_MEGABYTE: Long = 1 * 1024 * 1024
            // The download is capped at one megabyte; a larger file fails and goes to
            // handAppConfigError through the failure listener.
            configRef.getBytes(ONE_MEGABYTE).addOnSuccessListener {
                try {
                    val configJson = String(it)
                    sharedPreferences = SuperSp.sharedPreferences
                    // Timestamp and JSON are saved before parsing, so a body that fails to parse
                    // still stays cached until handAppConfigError clears it.
                    sharedPreferences.edit().putLong("BASE_KEY10", System.currentTimeMillis())
                        .apply()
                    sharedPreferences.edit().putString("BASE_KEY9", configJson)
                        .apply()
                    val gson = Gson()
                    mAppUpdateBean =
                        gson.fromJson(configJson, AppUpdateBean::class.java)
                    LogggUtil.d(
                        TAG,
                        "firebase config = " + gson.toJson(mAppUpdateBean)
                    )
                    loadAdsNow()
                } catch (e: Exception) {
                    handAppConfigError()
                }

            }.addOnFailureListener {
                handAppConfigError()
            }
        } else {
            // The cache is fresh here, for example when the last fetch was five hours ago, which
            // is under the 21,600,000 ms limit, so the stored JSON is parsed instead.
            try {
                val cachedConfigJson = sharedPreferences.getString("BASE_KEY9", "")
                mAppUpdateBean = Gson().fromJson(cachedConfigJson, AppUpdateBean::class.java)
                loadAdsNow()

            } catch (e: Exception) {
                handAppConfigError()
            }
        }
        // Runs on every launch except when the service is already running, and does not wait for
        // the async config fetch to finish.
        AdmobInterstitialAdSingle.init(this)
        // Lets the user leave the splash by tapping, even while an ad is still loading or when
        // none was loaded.
        binding.enterLayout.setOnClickListener {
            enterMainActivity()
        }
        binding.des3.setOnClickListener {
            startActivity(Intent(this, CustomWebAct::class.java))
        }
    }

    /**
     * Expects mAppUpdateBean to be set already, by a fetch, by the cache or by handAppConfigError;
     * each caller in initView does this first.
     */
    fun loadAdsNow() {
        LogggUtil.d(TAG, " loadSplashAdsNow!~~~~~~~mAppUpdateBean =  " + Gson().toJson(mAppUpdateBean))
        // When the config turns splash ads off, no ad request is made and the delayed show is
        // never scheduled.
        if (mAppUpdateBean!!.disable_splash_ads) {
            enterMainActivity()
        } else {
            LogggUtil.d(TAG, "loadInterstitialAd~~~~~~ ")
            var adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Leaves the field null, so the later handler message finds no ad and does
                        // nothing.
                        mAdmobInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mAdmobInterstitialAd = interstitialAd
                        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                            }

                            // Closing the shown ad is the only ad callback that moves on to
                            // MainActivity.
                            override fun onAdDismissedFullScreenContent() {
                                enterMainActivity()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            }

                            override fun onAdImpression() {
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Clearing the reference once the ad is on screen stops the same
                                // ad from being shown again.
                                mAdmobInterstitialAd = null
                            }
                        }
                    }
                })
            // Show the interstitial after the delay if it has loaded by then
            mHandler.sendEmptyMessageDelayed(INTERSTITIAL_AD_TOKEN, DELAY_TIME)

        }
    }

    /**
     * Tied to the main looper, so handleMessage runs on the UI thread, where showing the ad and
     * the transition are allowed.
     */
    val mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                INTERSTITIAL_AD_TOKEN -> {
                    LogggUtil.e(TAG, " mHandler handleMessage---->")
                    // Checking the field when the message arrives means only an ad that has
                    // already loaded is shown.
                    if (mAdmobInterstitialAd != null) {
                        mAdmobInterstitialAd!!.show(this@SplashActivity)
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_right)
                    }
                }
            }
        }
    }

    fun enterMainActivity() {
        // Removing pending messages first stops the delayed show from firing after this activity
        // has finished.
        mHandler.removeCallbacksAndMessages(null)
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onDestroy() {
        // A splash left before the timer fires must not show its ad afterwards.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
