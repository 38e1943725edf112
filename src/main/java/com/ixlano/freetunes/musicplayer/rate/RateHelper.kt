/*
 * Decides when to show the in-app rating dialog, and logs a Firebase Analytics event each time it
 * is shown. showRateDialog either forces the dialog or checks stored launch data and a random
 * draw. Both paths show it through showDialog.
 */
package com.ixlano.freetunes.musicplayer.rate

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.dialog.AppRateDialog
import com.ixlano.freetunes.musicplayer.utils.SuperSp

object RateHelper {


    @JvmStatic
    fun showDialog(activity: FragmentActivity) {
        AppRateDialog().show(activity.supportFragmentManager, "rate")
        FirebaseAnalytics.getInstance(AdsManager.sContext!!)
            .logEvent("user_rate_app", Bundle().apply {
                putString("user_rate_app", "ok")
            })
    }

    @JvmStatic
    fun showRateDialog(activity: FragmentActivity, force: Boolean): Boolean {
        // A true force skips every gate below and always shows the dialog.
        if (force) {
            showDialog(activity)
            return true
        } else {
            val now = System.currentTimeMillis()
            // A missing value reads as 0. Then sinceFirstLaunch equals the current epoch time, so
            // the one-day check passes.
            val firstLaunchTime = SuperSp.sharedPreferences.getLong("BASE_KEY5", 0)
            val sinceFirstLaunch = now - firstLaunchTime
            val oneDay = 24 * 3600 * 1000
            val answered = SuperSp.sharedPreferences.getBoolean("BASE_KEY7", false)
            val launchCount = SuperSp.sharedPreferences.getInt("BASE_KEY6", 0)
            // All three stored conditions must hold: at least 86,400,000 ms since the stored time,
            // a launch count of 3 or more, and BASE_KEY7 not yet true.
            val cond =
                sinceFirstLaunch >= oneDay && launchCount >= 3 && !answered
            if (
                cond
                && SuperSp.sharedPreferences.getBoolean("BASE_KEY3", false)
                && (0..100).random() <= 15
            ) {
                showDialog(activity)
                return true
            } else {
                return false
            }
        }
    }


}
