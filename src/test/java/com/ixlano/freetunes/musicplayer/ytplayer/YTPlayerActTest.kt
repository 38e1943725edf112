/*
 * Tests the player screen against a running service, and the more sheet against the shared YT
 * queue. The screen is bound to the service that startService created, page callbacks go through
 * the bridge, and the screen's views are checked. Each button's effect is read as a started
 * service, a script evaluated in the page, a queue change or a database row.
 */
package com.ixlano.freetunes.musicplayer.ytplayer

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.ixlano.freetunes.musicplayer.db.AppDatabase
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTPlayerAct
import com.xmuisc.freetunes.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class YTPlayerActTest {
    /**
     * The queue instance is shared, so each test sets its own list, mode and index first.
     */
    private val queue = QueueSingleton.getInstance(QueueType.YT)

    private fun row(act: YTPlayerAct, position: Int): View {
        val root = act.binding.root
        // Measures and lays out the whole screen at a fixed 1080 by 2400 so the RecyclerView binds
        // its rows. Without a layout pass, findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        return act.binding.rvContent.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun titleColor(act: YTPlayerAct, position: Int) =
        row(act, position).findViewById<TextView>(R.id.tv_title)!!.currentTextColor

    @Test
    fun playerScreenFollowsThePlayerAndDrivesIt() {
        // Overlay permission is allowed so that play requests are not held back by the permission
        // dialog.
        ShadowSettings.setCanDrawOverlays(true)
        queue.setQueueList(listOf(music("a"), music("b"), music("c")))
        queue.playMode = PlayMode.LOOP_LIST
        val (controller, service, page) = startService(playIntent(music("b")))
        page.onPlayerReady()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Routes the screen's bindService to the instance already running, so the screen and the
        // test share one player.
        app.setComponentNameAndServiceForBindService(ComponentName(service, YTMusicService::class.java), service.binder)
        val screen = Robolectric.buildActivity(YTPlayerAct::class.java).setup()
        val act = screen.get()
        waitFor { service.mPlayerStatusObserver.contains(act) }
        app.clearStartedServices() // the screen's binding
        val b = act.binding
        assertEquals("Title b", b.tvTitle.text)
        assertEquals("Channel b", b.tvSubtitle.text)
        assertEquals(3, b.rvContent.adapter!!.itemCount)
        // Row 1 holds the current video b, so its title colour differs from row 0's.
        assertNotEquals(titleColor(act, 0), titleColor(act, 1))

        page.onPlayerStateChanged("3")
        assertEquals(View.VISIBLE, b.btnBuffering.visibility)
        page.onPlayerStateChanged("1")
        assertEquals(View.GONE, b.btnBuffering.visibility)
        // Times arrive as strings of seconds and their fractions are dropped: 61.4 gives progress
        // 61 and 01:01, and 200.2 gives max 200 and 03:20.
        page.onCurrentTimeChanged("61.4", "200.2")
        assertEquals(200, b.seekBar.max)
        assertEquals(61, b.seekBar.progress)
        assertEquals("01:01", b.durationStart.text)
        assertEquals("03:20", b.durationEnd.text)
        b.seekBar.progress = 30
        // Only the end of a drag seeks, using the bar's value in seconds.
        shadowOf(b.seekBar).onSeekBarChangeListener.onStopTrackingTouch(b.seekBar)
        assertEquals("seekTo(30)", lastJs(service))

        b.btnPlayPause.performClick()
        assertEquals("ACTION_OUTSIDE_PLAY_AND_PAUSE_VIDEO", app.nextStartedService.action)
        // Next is delivered to the service as start id 2; in list loop it moves from b to c, and
        // the screen shows the new title.
        b.btnNext.performClick()
        service.onStartCommand(app.nextStartedService, 0, 2)
        assertEquals("Title c", b.tvTitle.text)
        b.btnPrevious.performClick()
        assertEquals("ACTION_OUTSIDE_PRE_VIDEO", app.nextStartedService.action)
        // One tap moves the mode from list loop to loop-one.
        b.btnPlaymode.performClick()
        assertEquals(PlayMode.LOOP_ONE, queue.playMode)

        // favourite on, then off
        val db = AppDatabase.getInstance(act)
        // Counts the rows for video c in the favourite folder, blocking on the IO dispatcher.
        val fav = { runBlocking(Dispatchers.IO) { db.FolderItemDao().isRepeat(db.FolerDao().getFavFolder().id, "c") } }
        // Because its condition never holds, waitFor spends all 100 rounds idling the looper.
        waitFor { false } // the screen's own favourite query for "c" settles first
        b.btnFavourite.performClick()
        // The first tap adds the current video c to favourites, and the second removes it.
        assertTrue(waitFor { fav() > 0 })
        b.btnFavourite.performClick()
        assertTrue(waitFor { fav() == 0 })

        b.btnDown.performClick()
        // The download screen is checked by class name only.
        assertEquals("com.lanlevan.downlib.core.DownloadStartAct", shadowOf(act).nextStartedActivity.component!!.className)

        // a tap on a queued video plays it
        row(act, 0).performClick()
        // A tapped row asks the service to play that item; row 0 is a.
        assertEquals("a", app.nextStartedService.getParcelableExtra<com.ixlano.freetunes.musicplayer.bean.MusicBean>("MusicBean")!!.video_id)
        b.llBack.performClick()
        assertTrue(act.isFinishing)
        screen.destroy()
        controller.destroy()
    }

    @Test
    fun moreSheetPlaysNowAddsToTheQueueAndDeletesFromIt() {
        ShadowSettings.setCanDrawOverlays(true)
        queue.setQueueList(listOf(music("a"), music("b"), music("c")))
        // b is current. No service runs in this test, so only the started-service intents are
        // checked.
        queue.setCurrentIndex(1)
        val screen = Robolectric.buildActivity(YTPlayerAct::class.java).setup()
        val act = screen.get()
        shadowOf(act.application).clearStartedServices()
        fun sheet(id: String, row: Int) {
            val dialog = BottomVideoMoreDialog.newInstance(music(id))
            dialog.show(act.supportFragmentManager, "more")
            // Runs the show transaction now so the sheet's binding exists before it is read.
            act.supportFragmentManager.executePendingTransactions()
            assertEquals("Title $id", dialog.binding.tvMusicTitle.text)
            dialog.binding.root.findViewById<View>(row)!!.performClick()
        }
        sheet("d", R.id.ll_add_queue)
        // Add to queue appends d at the end without changing the current item.
        assertEquals(listOf("a", "b", "c", "d"), queue.queueList.map { it.video_id })
        assertEquals("b", queue.getCurrent()!!.video_id)
        sheet("a", R.id.ll_delete)
        // Deleting a, which sits before the current item, keeps b current.
        assertEquals("b", queue.getCurrent()!!.video_id)
        sheet("d", R.id.ll_play_now)
        val play = shadowOf(act.application).nextStartedService
        // Play now starts the service with the new-video action, with d as its MusicBean.
        assertEquals("ACTION_OUTSIDE_START_PLAY_NEW_VIDEO", play.action)
        assertEquals("d", play.getParcelableExtra<com.ixlano.freetunes.musicplayer.bean.MusicBean>("MusicBean")!!.video_id)
        screen.destroy()
    }
}
