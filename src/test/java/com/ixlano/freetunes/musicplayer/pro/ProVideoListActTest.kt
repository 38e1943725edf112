/*
 * Drives the pro playlist screen end to end under Robolectric. MainActivity launches it through
 * its startActivity helper, and the captured intent is replayed to build the screen. The test then
 * checks the ranked rows it loads, what a row and its buttons start, and that the title bar's more
 * button stores the playlist as a folder. tearDown calls resetSharedState and nulls
 * AppDatabase.instance, so shared queue and database state is not carried into later tests.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.view.View
import android.widget.TextView
import com.lanlevan.downlib.core.DownloadStartAct
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.db.AppDatabase
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import com.xwray.groupie.GroupieAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ProVideoListActTest {
    @After
    fun tearDown() {
        resetSharedState()
        AppDatabase.instance = null
    }


    @Test
    fun aPlaylistShowsRankedRowsThatPlayAndSaveAsAProFolder() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ProVideoListAct.startActivity(main, "PLchill003", "Chill Evening", null)
        // The intent taken from main's shadow builds ProVideoListAct, so the extras set by
        // startActivity reach it as they would in the app.
        val act = Robolectric.buildActivity(ProVideoListAct::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Chill Evening", act.binding.commonTitleBar.tvCenterTitle.text.toString())
        val rv = act.binding.rvContent
        // Rows load asynchronously. findViewHolderForAdapterPosition returns null for a row that
        // is not yet laid out, so both the count and a bound holder are awaited.
        waitUntil { (rv.adapter as GroupieAdapter).itemCount == 5 && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(View.GONE, act.binding.loadingLayout.root.visibility)

        // Position 1 is the second row and shows rank 2, so ranks are the adapter position plus
        // one.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("2", row.findViewById<TextView>(R.id.tv_rank)!!.text.toString())
        assertEquals("River Song", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Willow Creek", row.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())

        // A row plays the whole list as the queue, from that row; its download starts the download
        // screen for that video and its "more" opens the sheet.
        ShadowSettings.setCanDrawOverlays(true)
        row.performClick()
        // Tapping one row queues all five rows, not just the tapped one.
        assertEquals(5, QueueSingleton.getInstance(QueueType.YT).queueList.size)
        // Playback is a service started from the application context, so its intent is read from
        // the application's shadow rather than the activity's.
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("vid00000004", play.getParcelableExtra<MusicBean>("MusicBean")!!.video_id)
        row.findViewById<View>(R.id.rl_download)!!.performClick()
        // The download button starts an activity from act itself, so this intent comes from the
        // activity's shadow.
        val download = shadowOf(act).nextStartedActivity
        assertEquals(DownloadStartAct::class.java.name, download.component!!.className)
        assertEquals("vid00000004", download.getStringExtra("video_id"))
        row.findViewById<View>(R.id.rl_more)!!.performClick()
        // The sheet is added as a fragment tagged more, and that transaction is not immediate,
        // hence the wait.
        waitUntil { act.supportFragmentManager.findFragmentByTag("more") is BottomVideoMoreDialog }

        // The title bar's "more" saves the playlist as a "pro" folder in the Me tab's list.
        assertEquals(View.VISIBLE, act.binding.commonTitleBar.rlMore.visibility)
        act.binding.commonTitleBar.rlMore.performClick()
        val folders = AppDatabase.getInstance(act).FolerDao().getFolderList("history")
        var saved: FolderBean? = null
        // getFolderList returns LiveData and there is no lifecycle owner here, so observeForever
        // is used. saved is set once a row with this playlistId appears.
        folders.observeForever { list -> saved = list.firstOrNull { it.playlistId == "PLchill003" } }
        waitUntil { saved != null }
        // A saved row must have folder_type pro and take the screen title as its name.
        assertEquals("pro", saved!!.folder_type)
        assertEquals("Chill Evening", saved!!.folder_name)
    }
}
