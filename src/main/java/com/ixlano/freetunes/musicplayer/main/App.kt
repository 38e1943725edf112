/*
 * Sets up the process at start: it records a first-launch time and a launch count in two
 * preference stores, initializes the ad, player and download libraries, and restores the saved YT
 * and RADIO play queues. Until BASE_KEY14 is true, it also starts an asynchronous store-page
 * version check. Last, it registers itself for activity lifecycle callbacks, so the most recently
 * resumed activity can be read through getCurrentActivity.
 */
package com.ixlano.freetunes.musicplayer.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils

import code.name.monkey.retromusic.RLocalApp

import com.app.adscore.admob_ad.AdmobAppOpenManager
import com.app.adscore.admob_ad.AdsManager
import com.app.adscore.utils.SuperAdSp
import com.lanlevan.downlib.core.DownloadConfig
import com.google.android.gms.ads.MobileAds
import com.ixlano.freetunes.musicplayer.home.fm.FmQuickSearchViewModel
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.utils.VersionCallback
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class App : Hilt_App(), Application.ActivityLifecycleCallbacks {

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else because the version-check URL below reads
        // instance.packageName.
        instance = this

        val prefs = SuperSp.sharedPreferences
        // Zero means no value is stored yet, so the current time is written on the first launch
        // and kept unchanged on every later one.
        var firstLaunchTime = prefs.getLong("BASE_KEY5", 0)
        if (firstLaunchTime == 0.toLong()) {
            firstLaunchTime = System.currentTimeMillis()
            prefs.edit().putLong("BASE_KEY5", firstLaunchTime).apply()
        }

        // This counts each onCreate, that is each process start and not each activity: the third
        // start stores 3.
        var launchCount = prefs.getInt("BASE_KEY6", 0)
        launchCount += 1
        prefs.edit().putInt("BASE_KEY6", launchCount).apply()

        AdsManager.sContext = this

        val adPrefs = SuperAdSp.sharedPreferences
        // This repeats the first-time and count bookkeeping above, kept separately in the ad
        // library's store under BASE_KEY3 and BASE_KEY4.
        var adFirstLaunchTime = adPrefs.getLong("BASE_KEY3", 0)
        if (adFirstLaunchTime == 0.toLong()) {
            adFirstLaunchTime = System.currentTimeMillis()
            adPrefs.edit().putLong("BASE_KEY3", adFirstLaunchTime).apply()
        }
        var adLaunchCount = adPrefs.getInt("BASE_KEY4", 0)
        adLaunchCount += 1
        adPrefs.edit().putInt("BASE_KEY4", adLaunchCount).apply()



        // The empty completion listener means nothing here waits for the ads initialization.
        MobileAds.initialize(this) {
        }


        AdmobAppOpenManager(this)




        RLocalApp.init(this)

        DownloadConfig.init(applicationContext)


        try {
            // The YT queue is cached as JSON, and getString's default makes a missing key an empty
            // string, which skips the restore. If parsing or a setter throws, the empty catch
            // stops at that step, so the queue may be only partly restored while the launch
            // continues.
            val cache = SuperSp.cacheSp.getString("BASE_KEY1", "")
            if (!TextUtils.isEmpty(cache)) {
                val queueSingleton = CommonUtils.getGson()
                    .fromJson(cache, QueueSingleton::class.java)
                LogggUtil.d("YTPlayerUtils", "ytcache =$cache")
                QueueSingleton.getInstance(QueueType.YT)
                    .setCurrentIndex(queueSingleton.getCurrentIndex())
                QueueSingleton.getInstance(QueueType.YT).setQueueList(queueSingleton.queueList)
                QueueSingleton.getInstance(QueueType.YT).playMode = queueSingleton.playMode
            }
        } catch (e: Exception) {

        }
        try {
            // This is the same restore for the RADIO queue. Its own try block means a bad YT cache
            // cannot block it.
            val cache = SuperSp.cacheSp.getString("BASE_KEY2", "")
            if (!TextUtils.isEmpty(cache)) {
                val queueSingleton = CommonUtils.getGson()
                    .fromJson(cache, QueueSingleton::class.java)
                LogggUtil.d("YTPlayerUtils", "radiocache =$cache")
                QueueSingleton.getInstance(QueueType.RADIO).setCurrentIndex(
                    queueSingleton.getCurrentIndex()
                )
                QueueSingleton.getInstance(QueueType.RADIO).setQueueList(queueSingleton.queueList)
                QueueSingleton.getInstance(QueueType.RADIO).playMode = queueSingleton.playMode

            }
        } catch (e: Exception) {

        }


        //version
        if (!SuperSp.sharedPreferences.getBoolean("BASE_KEY14", false)) {
            // For a package a.b, the URL ends in id=a.b&hl=en.
            val url =
                STORE_PAGE_URL + instance!!.packageName + "&hl=en"


            // This builds a new client on each check, with a five-second read timeout.
            val  okHttpClient = OkHttpClient.Builder()
                .readTimeout(5,TimeUnit.SECONDS)
                .build()
            val request = Request.Builder().url(url)
                .build()
            // enqueue runs the request off the calling thread, so onCreate does not wait on the
            // network.
            val call= okHttpClient.newCall(request)
            // VersionCallback reads the online version and stores BASE_KEY14.
            call.enqueue(VersionCallback())

        }







        // From here on, each activity that resumes is stored in currentActivity.
        registerActivityLifecycleCallbacks(this)


    }

    /** The quick search that the radio genre and hot items post to. */
    val fmQuickSearchViewModel = FmQuickSearchViewModel()

    private var currentActivity: Activity? = null

    /** The activity last resumed, until it is destroyed. */
    fun getCurrentActivity(): Activity? = currentActivity

    /**
     * instance is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: App

        /** The store page of an app, its id appended; a setting, so a run can point it elsewhere. */
        @JvmStatic
        var STORE_PAGE_URL = "https://play.google.com/store/apps/details?id="
    }


//Activity 生命周期监听开始---------------------------------------------------

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            //横竖屏切换处理
        } else {
            //退到后台
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // This is an identity check: an activity that is destroyed after a newer one has resumed
        // does not clear the newer reference.
        if (currentActivity === activity) {
            currentActivity = null
        }

    }
}
