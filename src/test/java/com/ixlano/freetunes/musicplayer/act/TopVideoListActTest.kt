/*
 * Checks the YouTube playlist screen end to end on a 360x1000dp screen, using the waitFor, next,
 * texts and db helpers inherited from ScreenTest. It opens TopVideoListAct from a bare host and
 * waits until load-more has fetched every page. It then drives one row's three controls: the row
 * itself, the more button and the download button. Last, it toggles the title-bar button, which
 * saves the playlist as a folder row in the database and then deletes it.
 */
package com.ixlano.freetunes.musicplayer.act

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.lanlevan.downlib.core.DownloadStartAct
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class TopVideoListActTest : ScreenTest() {

    /**
     * A YouTube playlist shows its first page and loads the rest as the list scrolls; a row plays,
     * "more" and download open, and the playlist is saved as a "net" folder and removed again.
     */
    @Test
    fun playlistPagesPlaysAndIsSavedAndRemoved() {
        // Robolectric's Settings.canDrawOverlays reports true from here on, so the row click below
        // runs with the overlay permission granted.
        ShadowSettings.setCanDrawOverlays(true)
        // The plain FragmentActivity is created, started and resumed only so it can start the
        // playlist screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TopVideoListAct.startActivityForPlaylistID(host, PlaylistBean(title = "Pop Hits", playlistId = "PLpop0001"))
        val list = next(host, TopVideoListAct::class.java)
        // LoadMoreStatus.End means no page remains, so the assertions after it see the whole
        // playlist: eight rows, vid00000001 through vid00000008 in order.
        waitFor { list.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals((1..8).map { "vid0000000$it" }, list.adapter.data.map { (it as MusicBean).video_id })
        val row = list.binding.rvContent.getChildAt(0)
        // The texts helper returns the first row's strings in this order: the duration as mm:ss,
        // the title, then the artist.
        assertEquals(listOf("03:00", "Summer Breeze", "Coastline"), texts(row))

        row.performClick()
        // The tapped row is handed to a service through the "MusicBean" extra, and
        // nextStartedService takes the oldest service start not yet read.
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("vid00000001", play.getParcelableExtra<MusicBean>("MusicBean")!!.video_id)
        // Playing one row fills the YT queue with all eight loaded rows, not only the tapped one.
        assertEquals(8, QueueSingleton.getInstance(QueueType.YT).queueList.size)
        row.requireViewById<View>(R.id.rl_more).performClick()
        // The dialog is added under the tag "more" by a fragment transaction, so it is polled for
        // rather than read at once.
        waitFor { list.supportFragmentManager.findFragmentByTag("more") is BottomVideoMoreDialog }
        row.requireViewById<View>(R.id.rl_download).performClick()
        assertEquals(DownloadStartAct::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        val save = list.binding.commonTitleBar.rlMore
        // The label must read Save first, so the first click below is a save and not a remove.
        waitFor { texts(save) == listOf("Save") }
        save.performClick()
        waitFor { texts(save) == listOf("Remove") }
        // The folder list is read through the DAO's LiveData until it holds a row with this
        // playlist id, because the save is written off the main thread.
        val folders = db.FolerDao().getFolderList("history").await { l -> l.any { it.playlistId == "PLpop0001" } }
        assertTrue(folders.any { it.folder_type == "net" && it.folder_name == "Pop Hits" })
        // A second click deletes the folder, and the label goes back to Save.
        save.performClick()
        waitFor { texts(save) == listOf("Save") }
    }
}
