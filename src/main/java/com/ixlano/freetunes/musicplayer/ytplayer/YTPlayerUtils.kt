/*
 * Gates playback on the permission to draw over other apps, then starts YTMusicService with the
 * chosen track and shows an interstitial ad on every sixth play. It also saves the radio queue as
 * JSON into the queue cache preferences. checkPermission runs its callback only when the
 * permission is held; otherwise it shows a dialog leading to the system settings.
 */
package com.ixlano.freetunes.musicplayer.ytplayer

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.app.adscore.admob_ad.AdsManager
import com.app.adscore.analytics.FirebaseEventUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.dialog.PermissionWindowDialog
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService

object YTPlayerUtils {

    /** Base address the player page runs under and loads its player script from. */
    @JvmStatic
    var playerBaseUrl = "https://www.youtube.com/player_api"

    fun checkPermission(activity: FragmentActivity, doNext: () -> Unit) {
        val sdk = Build.VERSION.SDK_INT
        // From API 27 the system answer is used as is. Below API 23 the result is simply true, and
        // it is also true on 23 to 26 when the system already says yes.
        val canDrawOverlays: Boolean = if (sdk >= Build.VERSION_CODES.O_MR1) {
            Settings.canDrawOverlays(activity)
        } else if (sdk >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            // Below API 27 canDrawOverlays may be stale; probe by adding an overlay view
            try {
                val manager: ViewManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val view = View(activity)
                // This is a zero-size, non-focusable, non-touchable window. Adding it succeeds
                // only if overlays are allowed, and it is removed at once. Overlay windows need
                // TYPE_APPLICATION_OVERLAY from API 26 and TYPE_SYSTEM_ALERT before that.
                val params = WindowManager.LayoutParams(
                    0,
                    0,
                    if (sdk >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT
                )
                view.layoutParams = params
                manager.addView(view, params)
                manager.removeView(view)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            true
        }
        if (!canDrawOverlays) {
            // doNext does not run on this path, and granting the permission in settings does not
            // resume the request.
            PermissionWindowDialog {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    )
                )
            }.show(activity.supportFragmentManager, "PermissionWindowDialog")
        } else {
            doNext()
        }
    }


    fun saveAllRadioQueue() {
        LogggUtil.d("YTPlayerUtils", "saveAllRadioQueue")
        val json = CommonUtils.getGson().toJson(QueueSingleton.getInstance(QueueType.RADIO))
        // apply writes asynchronously; BASE_KEY2 in cacheSp holds the RADIO queue as serialized by
        // Gson.
        SuperSp.cacheSp.edit().putString("BASE_KEY2", json).apply()
    }

    /**
     * Counts plays in memory only, so it starts again from zero with each new process.
     */
    private var click_count = 0

    fun startAndPlayNew(activity: FragmentActivity, musicBean: MusicBean) {
        checkPermission(activity) {
            // Needs AdsManager.sContext set, or the !! throws.
            FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent("user_play_video", Bundle().apply {
                putString("user_play_video", "ok")
            })

            // The count is incremented before the check, so the 6th, 12th and 18th plays show the
            // ad, and the service is started after it either way.
            click_count++
            if (click_count % 6 == 0) {

                FirebaseEventUtils.addVideoClickShowAds()

                AdmobInterstitialAdSingle.show(false, activity)
            }

            val intent = Intent(activity, YTMusicService::class.java)
            intent.action = "ACTION_OUTSIDE_START_PLAY_NEW_VIDEO"
            intent.putExtra("MusicBean", musicBean)
            activity.startService(intent)
        }
    }
}
