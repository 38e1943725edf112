/*
 * Logs Firebase Analytics events for a video ad click and for the success or failure of the home,
 * playlist and download network requests. Each helper gets the FirebaseAnalytics instance for
 * AdsManager.sContext and logs one event. The event's Bundle holds a single string parameter named
 * the same as the event.
 */
package com.app.adscore.analytics

import android.os.Bundle
import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Every helper dereferences AdsManager.sContext with !!, so it
 * must be set before any call or the call throws.
 */
object FirebaseEventUtils {

    /**
     * Always logs the same event, with the value "ok".
     */
    @JvmStatic
    fun addVideoClickShowAds(){
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).apply {
            logEvent("user_video_click_show_ads" , Bundle().apply { putString("user_video_click_show_ads" , "ok") })
        }
    }

    /**
     * success chooses between two event names: for example, true logs network_home_success with
     * "ok", and false logs network_home_error with "error".
     */
    @JvmStatic
    fun addHomeData(success:Boolean){
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).apply {
            if (success){
                logEvent("network_home_success" , Bundle().apply { putString("network_home_success" , "ok") })
            }else{
                logEvent("network_home_error" , Bundle().apply { putString("network_home_error" , "error") })
            }
        }
    }

    /**
     * Uses the same success and error pattern as addHomeData, with the playlist event names.
     */
    @JvmStatic
    fun addPlaylistData(success:Boolean){
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).apply {
            if (success){
                logEvent("network_playlist_success" , Bundle().apply { putString("network_playlist_success" , "ok") })
            }else{
                logEvent("network_playlist_error" , Bundle().apply { putString("network_playlist_error" , "error") })
            }
        }
    }

    /**
     * Uses the same success and error pattern, with the download event names.
     */
    @JvmStatic
    fun addDownloadData(success:Boolean){
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).apply {
            if (success){
                logEvent("network_download_success" , Bundle().apply { putString("network_download_success" , "ok") })
            }else{
                logEvent("network_download_error" , Bundle().apply { putString("network_download_error" , "error") })
            }
        }
    }

}
