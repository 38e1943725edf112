/*
 * Exercises the music service end to end inside Robolectric. Each test starts the service with a
 * play intent and acts as the page by calling the JSInterface bridge the service registered. It
 * then reads what the service sent back as the WebView's last evaluated script. Notification and
 * window buttons are clicked on views inflated from the posted notifications. The services they
 * start are read off the application's shadow and fed back into onStartCommand by hand, with
 * rising start ids. The top-level helpers here are also used by the other player tests in this
 * package.
 */
package com.ixlano.freetunes.musicplayer.ytplayer

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.DBUserHelper
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode
import com.ixlano.freetunes.musicplayer.ytplayer.js.JSInterface
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.receiver.WatchReceiver
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTPlayerAct
import com.xmuisc.freetunes.musicplayer.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ServiceController
import stub.server.StubServer

/**
 * Title and sub_title are derived from the id, so assertions can expect "Title b" or "Channel b"
 * for video b.
 */
fun music(id: String) = MusicBean(video_id = id, title = "Title $id", sub_title = "Channel $id")

/**
 * The more sheet's play now sends this same action with a MusicBean extra, so delivering this
 * intent asks the service to play that video.
 */
fun playIntent(bean: MusicBean): Intent = Intent(RuntimeEnvironment.getApplication(), YTMusicService::class.java)
    .setAction("ACTION_OUTSIDE_START_PLAY_NEW_VIDEO").putExtra("MusicBean", bean)

/** Creates the service and hands it [intent]; returns it with its page's bridge. */
fun startService(intent: Intent): Triple<ServiceController<YTMusicService>, YTMusicService, JSInterface> {
    // create and startCommand(0, 1) deliver the intent as the first start, with start id 1; later
    // calls in the tests pass 2, 3 and so on.
    val controller = Robolectric.buildService(YTMusicService::class.java, intent).create().startCommand(0, 1)
    val service = controller.get()
    // The bridge is looked up under the name the page script uses, window.javascriptInterface;
    // calling its methods plays the page's part.
    val page = shadowOf(service.ytMusicPlayer.player).getJavascriptInterface("javascriptInterface") as JSInterface
    return Triple(controller, service, page)
}

/** Runs the main looper until [done] holds, for at most two seconds. */
fun waitFor(done: () -> Boolean): Boolean {
    // Each round idles the main looper before checking, so a condition met by work already posted
    // returns true without sleeping. The 100 rounds of 20 ms sleeps bound the wait to about two
    // seconds.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    // A timeout returns false instead of failing, so callers must assert on the result or use the
    // full wait on purpose.
    return false
}

/**
 * Null until the service has evaluated any script in the page.
 */
fun lastJs(service: YTMusicService): String? = shadowOf(service.ytMusicPlayer.player).lastEvaluatedJavascript

@RunWith(RobolectricTestRunner::class)
class YTMusicServiceTest {
    @Test
    @Config(shadows = [DebugFlagWebView::class])
    fun pageDebuggingIsOffOnABuildThatIsNotDebuggable() {
        val info = RuntimeEnvironment.getApplication().applicationInfo
        // Clears only the debuggable bit and leaves the other flags as they are, before the
        // service creates its WebView.
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        val (controller, _, _) = startService(playIntent(music("a")))
        // Comparing against false fails both when debugging was turned on and when the method was
        // never called, since debugging would then still be null.
        assertEquals(false, DebugFlagWebView.debugging)
        controller.destroy()
    }

    @Test
    fun aSlowerArtworkOfAnEarlierVideoDoesNotPostOverTheNextOne() {
        val first = music("vid00000001").apply { thumbnail = "${StubServer.start()}/vi/vid00000001/hqdefault.jpg" }
        val (controller, service, _) = startService(playIntent(first))
        // The first video's artwork is fetched from StubServer. Video b has no artwork, so its
        // notification is posted at once while the earlier fetch is still pending.
        service.onStartCommand(playIntent(music("b")), 0, 2) // no artwork: posts at once
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        fun title() = manager.getNotification(service.ytNotification.NOTIFICATION_ID)
            ?.contentView?.apply(service, FrameLayout(service))?.findViewById<TextView>(R.id.title)?.text?.toString()
        // Here waitFor runs its full two seconds, which gives the slow artwork time to arrive; it
        // must still never replace b's notification.
        assertFalse(waitFor { title() == "Title vid00000001" })
        assertEquals("Title b", title())
        controller.destroy()
    }

    @Test
    fun servicePlaysThroughThePageMovesOnRecordsHistoryAndSavesTheQueueOnClose() {
        val queue = QueueSingleton.getInstance(QueueType.YT)
        // The queue is a, b, c in list loop, started on b; every move traced below follows from
        // this order.
        queue.setQueueList(listOf(music("a"), music("b"), music("c")))
        queue.playMode = PlayMode.LOOP_LIST
        val (controller, service, page) = startService(playIntent(music("b")))
        assertTrue(YTMusicService.isServiceRunning)
        val web = shadowOf(service.ytMusicPlayer.player)
        // The loaded HTML must register the bridge under the same name as the interface added to
        // the WebView, and must load against the player base URL.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("window.javascriptInterface"))
        assertEquals(YTPlayerUtils.playerBaseUrl, web.lastLoadDataWithBaseURL.baseUrl)
        // the floating window holds the page; the close target waits hidden
        val helper = service.ytMusicPlayer.mWindowHelper!!
        // The identity check requires the service's own WebView instance inside the floating
        // window's container, not a copy.
        assertTrue(helper.mSmallLayout!!.findViewById<FrameLayout>(R.id.player_container)!!.getChildAt(0) === service.ytMusicPlayer.player)
        assertEquals(View.INVISIBLE, helper.mCloseLayout!!.visibility)
        assertTrue(shadowOf(service.application).registeredReceivers.any { it.broadcastReceiver is WatchReceiver })

        // the load waits for the page to be ready
        assertEquals(null, lastJs(service))
        // Nothing is evaluated before onPlayerReady; the load of b runs only once the page reports
        // it is ready.
        page.onPlayerReady()
        assertEquals("loadVideo(\"b\")", lastJs(service))
        // States -1, 3 and then 1 are reported, and isPlaying holds after the last. The main
        // looper is then idled so the foreground notification gets posted.
        page.onPlayerStateChanged("-1")
        page.onPlayerStateChanged("3")
        page.onPlayerStateChanged("1")
        assertTrue(service.isPlaying())
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(service).lastForegroundNotification
        val small = notification.contentView.apply(service, FrameLayout(service))
        assertEquals("Title b", small.findViewById<TextView>(R.id.title)!!.text)
        assertEquals(YTPlayerAct::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // its buttons drive the service
        small.findViewById<View>(R.id.action_next)!!.performClick()
        // Clicking the applied remote view fires its pending intent, which shows up as a started
        // service that the test delivers itself. From b, next gives c.
        val next = shadowOf(service.application).nextStartedService
        assertEquals("ACTION_NOTI_NEXT_VIDEO", next.action)
        service.onStartCommand(next, 0, 2)
        assertEquals("loadVideo(\"c\")", lastJs(service))
        small.findViewById<View>(R.id.action_play_pause)!!.performClick()
        // The play/pause button's intent, delivered as start id 3, sends a pause to the page; the
        // page then reports state 2, and isPlaying turns false.
        service.onStartCommand(shadowOf(service.application).nextStartedService, 0, 3)
        assertEquals("pauseVideo()", lastJs(service))
        page.onPlayerStateChanged("2")
        assertFalse(service.isPlaying())

        // the end of a video moves on by the play mode, an unplayable one too
        page.onPlayerStateChanged("0")
        // The end of c in list loop wraps to a. Under loop-one, the next end leaves a as current.
        assertEquals("loadVideo(\"a\")", lastJs(service))
        queue.playMode = PlayMode.LOOP_ONE
        page.onPlayerStateChanged("0")
        assertEquals("a", queue.getCurrent()!!.video_id)
        // An error moves on even in loop-one and leaves the mode unchanged: a fails over to b, and
        // the next error moves b to c.
        page.onPlayerError("150")
        assertEquals("loadVideo(\"b\")", lastJs(service))
        assertEquals(PlayMode.LOOP_ONE, queue.playMode)
        page.onPlayerError("150")
        page.onPlayerError("150")
        // After the third error in a row on a three-item queue, current stays c and no newer load
        // has been evaluated.
        assertEquals("c", queue.getCurrent()!!.video_id)
        assertEquals("loadVideo(\"c\")", lastJs(service))
        page.onPlayerError("150") // every queued video failed in a row: it stops there
        assertEquals("c", queue.getCurrent()!!.video_id)

        // dragging the window onto the close target closes the service
        helper.onTouch(helper.mSmallLayout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Touching down shows the close target. Lifting at the full screen height lands on it, and
        // the service stops itself.
        assertEquals(View.VISIBLE, helper.mCloseLayout!!.visibility)
        val bottom = service.resources.displayMetrics.heightPixels.toFloat()
        helper.onTouch(helper.mSmallLayout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, bottom, 0))
        assertTrue(shadowOf(service).isStoppedBySelf)
        val big = shadowOf(service).lastForegroundNotification.bigContentView.apply(service, FrameLayout(service))
        big.findViewById<View>(R.id.action_quit)!!.performClick()
        // peek leaves the intent queued, so the next line can take it and deliver it as start id
        // 4.
        assertEquals("ACTION_NOTI_CLOSE_SERVICE", shadowOf(service.application).peekNextStartedService().action)
        service.onStartCommand(shadowOf(service.application).nextStartedService, 0, 4)
        controller.destroy()
        assertFalse(YTMusicService.isServiceRunning)

        // the queue is saved, and restores as App.onCreate reads it
        val saved = CommonUtils.getGson().fromJson(SuperSp.cacheSp.getString("BASE_KEY1", ""), QueueSingleton::class.java)
        assertEquals(listOf("a", "b", "c"), saved.queueList.map { it.video_id })
        assertEquals(2, saved.getCurrentIndex())
        assertEquals(PlayMode.LOOP_ONE, saved.playMode)

        // the played videos are in the play history
        for (id in listOf("a", "b", "c")) assertTrue(waitFor { runBlocking { DBUserHelper.playHistoryCount(music(id)) } > 0 })
    }
}
