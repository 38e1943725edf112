/*
 * Starts a download screen for a track. It first logs a user_download analytics event, then opens
 * DownloadStartAct with the track's video id and thumbnail as extras.
 */
package com.ixlano.freetunes.musicplayer.download

import android.app.Activity
import android.os.Bundle
import com.app.adscore.admob_ad.AdsManager
import com.lanlevan.downlib.core.DownloadStartAct
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.utils.ToastUtils
import android.content.Intent

object VideoDownloadUtils {

    @JvmStatic
    fun startDownload(activity: Activity, music: MusicBean) {
        try {
            // Uses the context stored in AdsManager, not the activity. If that context is null,
            // the !! throws, nothing starts, and the catch shows a toast.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(AdsManager.sContext!!)
            val bundle = Bundle()
            bundle.putString("user_download", "ok")
            firebaseAnalytics.logEvent("user_download", bundle)

            val intent = Intent(activity, DownloadStartAct::class.java)
            intent.putExtra("video_id", music.video_id)
            intent.putExtra("video_thumbnail", music.thumbnail)
            activity.startActivity(intent)
        }catch (e: Exception){
            ToastUtils.instance.showToast("error happen.")
        }
    }

}
