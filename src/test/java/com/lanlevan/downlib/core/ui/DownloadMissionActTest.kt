/*
 * Downloads two missions from the stub server and checks that they survive a second
 * DownloadConfig.init. It then opens DownloadMissionAct and checks its rows: the newest is first,
 * a delete undone from the snackbar comes back, and a delete left alone past six seconds of
 * main-looper time removes both the mission and its file. After each tap the main looper is idled
 * and the list is laid out again, so the rows show the change.
 */
package com.lanlevan.downlib.core.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlevan.downlib.core.DownloadConfig
import com.lanlevan.downlib.giga.get.DownloadMission
import com.lanlevan.downlib.giga.service.DownloadManager
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadMissionActTest {

    @Test
    fun listShowsMissionsAndDeleteCanBeUndone() {
        val app = RuntimeEnvironment.getApplication()
        val base = StubServer.installAll()
        DownloadConfig.init(app)
        val folder = DownloadConfig.getAudioPath(app)
        val first = DownloadManager.startMission("$base/videoplayback?v=vid00000001&itag=140", folder, "a.m4a", 'a', null)
        val second = DownloadManager.startMission("$base/videoplayback?v=vid00000002&itag=251", folder, "b.webm", 'a', null)
        // Waits at most 10 seconds of real time; if a download has not finished by then, the loop
        // simply stops and the later assertions fail.
        val end = System.currentTimeMillis() + 10_000
        while (DownloadManager.missions.any { it.status != DownloadMission.STATUS_FINISHED } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Missions are saved and come back when the module starts again.
        DownloadConfig.init(app)
        assertEquals(listOf("a.m4a", "b.webm"), DownloadManager.missions.map { it.name })

        val act = Robolectric.buildActivity(DownloadMissionAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.rv_missions)!!
        // Measuring and laying out the list by hand, at 1000 by 2000 pixels, binds rows for both
        // missions so that childCount and getChildAt see them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_mission_name)!!.text.toString() }
        // The mission started second is the first row.
        assertEquals(listOf("b.webm", "a.m4a"), rows())
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_mission_status)!!.text.startsWith("Finished"))

        list.getChildAt(0).findViewById<TextView>(R.id.tv_mission_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("a.m4a"), rows())
        act.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("b.webm", "a.m4a"), rows())

        // Row 1 is now a.m4a, the first mission; its delete is not undone, so its file should go
        // while the file of b.webm stays.
        list.getChildAt(1).findViewById<TextView>(R.id.tv_mission_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("b.webm"), DownloadManager.missions.map { it.name })
        assertFalse(first.file.exists())
        assertTrue(second.file.exists())
    }
}
