/*
 * Checks that VideoDownloadUtils.startDownload records exactly one analytics event named
 * "user_download". It also checks that it opens DownloadStartAct from the given activity, passing
 * the bean's video id and thumbnail URL unchanged as string extras.
 */
package com.ixlano.freetunes.musicplayer.download

import android.app.Activity
import android.app.Application
import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.lanlevan.downlib.core.DownloadStartAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDownloadUtilsTest {

    @Test
    fun startDownloadLogsAndOpensDownloadStartActWithIdAndThumbnail() {
        // AdsManager gets the test application as its context before the download call runs.
        AdsManager.sContext = RuntimeEnvironment.getApplication()
        // FirebaseAnalytics.events is a static list of (name, params) pairs, so it is cleared here
        // and only this call's events are counted below.
        FirebaseAnalytics.events.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoDownloadUtils.startDownload(activity, MusicBean(video_id = "vid00000001", thumbnail = "http://127.0.0.1/t.jpg"))

        // The list must hold one event named user_download and nothing else.
        assertEquals(listOf("user_download"), FirebaseAnalytics.events.map { it.first })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DownloadStartAct::class.java.name, intent.component!!.className)
        // The extras are keyed "video_id" and "video_thumbnail" and carry the bean's values as
        // they are.
        assertEquals("vid00000001", intent.getStringExtra("video_id"))
        assertEquals("http://127.0.0.1/t.jpg", intent.getStringExtra("video_thumbnail"))
    }
}
