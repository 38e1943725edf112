/*
 * Tests the download start screen against StubServer's routes. Opening the screen with a video id
 * loads the stream list into a dialog. OK, Cancel, an extraction error and the quality preferences
 * are then checked through the spinner, the missions list, the toast and the analytics events.
 * setUp points the download config at the server and clears the events before each test. open
 * waits until either the dialog appears or the screen finishes.
 */
package com.lanlevan.downlib.core

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Spinner
import androidx.preference.PreferenceManager
import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlevan.downlib.core.ui.DownloadDialog
import com.lanlevan.downlib.giga.get.DownloadMission
import com.lanlevan.downlib.giga.service.DownloadManager
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.server.DownloadRoutes
import stub.server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadStartActTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Points the video source at the StubServer base where the routes were installed; this
        // must happen before DownloadConfig.init.
        DownloadConfig.youtubeUrl = StubServer.installAll()
        AdsManager.sContext = app
        FirebaseAnalytics.events.clear()
        DownloadConfig.init(app)
    }

    /**
     * Checks before idling and fails after ten seconds. The main looper is idled on each 10 ms
     * round so posted results reach the screen.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(videoId: String): ActivityController<DownloadStartAct> {
        val intent = Intent(app, DownloadStartAct::class.java)
            .putExtra("video_id", videoId).putExtra("video_thumbnail", "http://127.0.0.1/t.jpg")
        val controller = Robolectric.buildActivity(DownloadStartAct::class.java, intent).setup()
        // Either outcome ends the wait: the dialog for a video that was found, or finishing for an
        // error.
        waitFor { controller.get().isFinishing || dialog(controller) != null }
        return controller
    }

    /**
     * Null until the dialog fragment has been added under the downloadDialog tag.
     */
    private fun dialog(c: ActivityController<DownloadStartAct>) =
        c.get().supportFragmentManager.findFragmentByTag("downloadDialog") as DownloadDialog?

    private fun spinner(c: ActivityController<DownloadStartAct>) = dialog(c)!!.requireView().findViewById<Spinner>(R.id.sp_quality)!!

    private fun labels(s: Spinner) = (0 until s.adapter.count).map { s.adapter.getItem(it) as String }

    @Test
    fun okDownloadsTheDefaultResolutionIntoTheVideoFolder() {
        val c = open("vid00000001")
        val spinner = spinner(c)
        assertEquals(
            listOf("MP4 1080p60 (video only)", "MP4 1080p (video only)", "MP4 720p", "MP4 360p", "3GP 144p"),
            labels(spinner)
        )
        // The default selection is index 2, which is MP4 720p.
        assertEquals(2, spinner.selectedItemPosition)
        // A successful extraction logs exactly one event.
        assertEquals(listOf("network_download_success"), FirebaseAnalytics.events.map { it.first })
        dialog(c)!!.requireView().findViewById<android.view.View>(R.id.tv_download_ok)!!.performClick()
        assertTrue(c.get().isFinishing)

        // single() requires exactly one mission. Its file is the video's title plus .mp4, inside
        // the video folder.
        val mission = DownloadManager.missions.single()
        assertEquals(File(DownloadConfig.getVideoPath(app), "Summer Breeze.mp4"), mission.file)
        assertEquals("http://127.0.0.1/t.jpg", mission.thumbnail)
        waitFor { mission.status == DownloadMission.STATUS_FINISHED }
        // The expected content is rebuilt byte by byte from DownloadRoutes' length and byteAt for
        // the same argument, and the whole file must match it.
        val expected = ByteArray(DownloadRoutes.length(22).toInt()) { DownloadRoutes.byteAt(22, it.toLong()) }
        assertArrayEquals(expected, mission.file.readBytes())
    }

    @Test
    fun cancelClosesWithoutDownloading() {
        val c = open("vid00000002")
        dialog(c)!!.requireView().findViewById<android.view.View>(R.id.tv_download_cancel)!!.performClick()
        assertTrue(c.get().isFinishing)
        // Cancel finishes the screen and creates no mission.
        assertTrue(DownloadManager.missions.isEmpty())
    }

    @Test
    fun extractionErrorShowsToastAndCloses() {
        val c = open("no-such-video")
        // An unknown id fails while the screen is opening: the screen finishes, a toast starts
        // with the error text, and only the error event is logged.
        assertTrue(c.get().isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry unexpected error"))
        assertEquals(listOf("network_download_error"), FirebaseAnalytics.events.map { it.first })
    }

    @Test
    fun higherResolutionsPreferredFormatAndMobileDataLimit() {
        // The preferences are committed before the screen opens, so it reads them at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.show_higher_resolutions_key), true)
            .putString(app.getString(R.string.default_video_format_key), app.getString(R.string.video_webm_key))
            .putString(app.getString(R.string.default_resolution_key), "1080p")
            .putString(app.getString(R.string.limit_mobile_data_usage_key), "720p")
            .commit()
        // Robolectric's active network is a mobile (metered) one.
        val spinner = spinner(open("vid00000003"))
        assertEquals(
            listOf(
                "WEBM 2160p (video only)", "WEBM 1440p (video only)", "MP4 1080p60 (video only)",
                "MP4 1080p (video only)", "WEBM 720p (video only)", "MP4 360p", "3GP 144p"
            ),
            labels(spinner)
        )
        // Index 4 is WEBM 720p: the 1080p default is held down to the 720p mobile limit, and WEBM
        // is the preferred format. Higher resolutions add the 2160p and 1440p entries.
        assertEquals(4, spinner.selectedItemPosition)
    }
}
