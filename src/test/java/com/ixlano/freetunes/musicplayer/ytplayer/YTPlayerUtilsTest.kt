package com.ixlano.freetunes.musicplayer.ytplayer

import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.app.adscore.bus.AdEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.dialog.PermissionWindowDialog
import com.xmuisc.freetunes.musicplayer.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stub.ads.AdStandIn

@RunWith(RobolectricTestRunner::class)
class YTPlayerUtilsTest {
    @Test
    fun playNowNeedsTheOverlayPermissionAndShowsAnAdEverySixthPlayThatPausesThePlayer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val app = shadowOf(activity.application)
        ShadowSettings.setCanDrawOverlays(false)
        YTPlayerUtils.startAndPlayNew(activity, music("0"))
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionWindowDialog") as PermissionWindowDialog
        assertNull(app.nextStartedService)
        dialog.requireView().findViewById<View>(R.id.tv_go)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.nextStartedActivity.action)

        ShadowSettings.setCanDrawOverlays(true)
        YTPlayerUtils::class.java.getDeclaredField("click_count").apply { isAccessible = true }.setInt(null, 0)
        AdmobInterstitialAdSingle.init(activity)
        waitFor { AdmobInterstitialAdSingle.mInterstitialAd != null }
        AdmobInterstitialAdSingle.lastShowTime = 1
        FirebaseAnalytics.events.clear()
        YTPlayerUtils.startAndPlayNew(activity, music("1"))
        val (controller, service, page) = startService(app.nextStartedService)
        page.onPlayerReady()
        page.onPlayerStateChanged("1")
        for (i in 2..5) {
            YTPlayerUtils.startAndPlayNew(activity, music("$i"))
            service.onStartCommand(app.nextStartedService, 0, i)
        }
        assertNull(AdStandIn.showing)
        assertEquals("loadVideo(\"5\")", lastJs(service))

        // the sixth play shows the ad: the player pauses and its window hides, the new video waits
        YTPlayerUtils.startAndPlayNew(activity, music("6"))
        assertNotNull(AdStandIn.showing)
        val window = service.ytMusicPlayer.mWindowHelper!!.mSmallLayout!!
        assertEquals(View.GONE, window.visibility)
        service.onStartCommand(app.nextStartedService, 0, 6)
        assertEquals("loadVideo(\"6\")", lastJs(service))
        page.onPlayerStateChanged("1")
        assertEquals("pauseVideo()", lastJs(service))
        page.onPlayerStateChanged("2")
        assertEquals(6, FirebaseAnalytics.events.count { it.first == "user_play_video" })
        assertEquals(1, FirebaseAnalytics.events.count { it.first == "user_video_click_show_ads" })

        // closing the ad resumes the player and shows its window
        AdStandIn.showing!!.window!!.decorView.findViewWithTag<View>("close").performClick()
        waitFor { AdStandIn.showing == null }
        assertEquals("playVideo()", lastJs(service))
        assertEquals(View.VISIBLE, window.visibility)

        // a pause by the user is kept through the next ad
        page.onPlayerStateChanged("1")
        service.playOrPause()
        page.onPlayerStateChanged("2")
        EventBus.getDefault().post(AdEvent(AdEvent.AdStatus.DISPLAY))
        EventBus.getDefault().post(AdEvent(AdEvent.AdStatus.DISMISS))
        assertEquals("pauseVideo()", lastJs(service))
        controller.destroy()
    }
}
