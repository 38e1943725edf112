/*
 * Starts the local music, radio and video player screens. The local and radio launchers first log
 * a Firebase Analytics event, with one "ok" string parameter keyed by the event name, and then
 * start their screen. The video launcher does its work inside the block given to
 * YTPlayerUtils.checkPermission, and opens the player only when the YT queue has a current item.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import code.name.monkey.retromusic.activities.RLocalMusicActivity
import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTPlayerAct

object ActLauncherUtils {

    fun openLocalMusicAct(activity: FragmentActivity) {
        // Analytics gets its context from AdsManager.sContext rather than from the passed
        // activity, so that field must already be set or the !! throws NullPointerException.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(AdsManager.sContext!!)
        firebaseAnalytics.logEvent("user_open_local", Bundle().apply {
            putString("user_open_local", "ok")
        })
        activity.startActivity(Intent(activity, RLocalMusicActivity::class.java))
    }

    fun openRadioAct(context: Context, bean: MusicBean, list: ArrayList<*>) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(AdsManager.sContext!!)
        firebaseAnalytics.logEvent("user_play_radio", Bundle().apply {
            putString("user_play_radio", "ok")
        })
        // The radio screen receives the chosen bean together with the whole list, passed through
        // unchanged.
        RadioPlayingAct.startActivity(context, bean, list)
    }

    fun openVideoPlayingAct(activity: FragmentActivity) {
        YTPlayerUtils.checkPermission(activity) {
            // With no current YT item the user sees a toast, and the return leaves only this
            // lambda, so no player screen opens.
            if (QueueSingleton.getInstance(QueueType.YT).getCurrent() == null) {
                ToastUtils.instance.showToast(activity.getString(R.string.no_music_playing_now))
                return@checkPermission
            }
            val intent = Intent(activity, YTPlayerAct::class.java)
            activity.startActivity(intent)
        }
    }
}
