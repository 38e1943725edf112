package com.ixlano.freetunes.musicplayer.radioplayer

import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.db.DBUserHelper
import com.ixlano.freetunes.musicplayer.eventbus.MediaPlayChangeEvent
import com.ixlano.freetunes.musicplayer.radioplayer.notification.RadioNotification
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RadioPlayerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = RadioEvents().also { EventBus.getDefault().register(it) }
    private val controller = Robolectric.buildService(RadioPlayerService::class.java)

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
        controller.destroy()
    }

    private fun RadioPlayerService.send(action: String?) {
        val intent = if (action == null) Intent() else
            shadowOf(RadioNotification.buildPendingIntent(this, action, ComponentName(this, RadioPlayerService::class.java))).savedIntent
        onStartCommand(intent, 0, 1)
    }

    private fun RadioPlayerService.playing() = radioPlayer!!.player!!.isPlaying

    /**
     * The stand-in's stream is played ahead of real time and can run from ready to its end in a
     * few of the player's turns, so its playing is looked for with the clock moved a millisecond
     * a turn.
     */
    private fun RadioPlayerService.awaitPlaying() = waitFor(1) { playing() }

    private fun RadioPlayerService.streamUrl() = radioPlayer!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun playsTheStationFromTheStandInRecordsHistoryAndMovesThroughTheQueue() {
        val stations = radioQueue(3)
        // the radio history of these stations (the database may hold other tests' rows)
        runBlocking { stations.forEach { DBUserHelper.deletePlayHistoryById(it.video_id!!) } }
        val history = ArrayList<String?>()
        DBUserHelper.playHistoryDao.getAllPlayHis(2).observeForever(Observer<List<PlayHisBean>> { rows ->
            history.clear(); history.addAll(rows.map { it.title }.filter { title -> stations.any { it.title == title } })
        })
        val service = controller.create().get()
        service.send(null)
        service.awaitPlaying()
        assertTrue(StubServer.requests.any { it.endsWith("/radio/stream/st01.wav") })
        assertTrue(events.codes.containsAll(listOf(291, 292)))
        waitFor { history == listOf("Pop Radio One") }

        // next and previous move through the queue and wrap at its ends, at a user's pace
        fun move(action: String, to: Int) {
            service.send(action)
            assertEquals(stations[to], QueueSingleton.getInstance(QueueType.RADIO).getCurrent())
            assertTrue(service.streamUrl().endsWith("st0${to + 1}.wav"))
            waitFor { history.firstOrNull() == stations[to].title }
        }
        move("ACTION_NOTI_NEXT_VIDEO", 1)
        assertTrue(295 in events.codes)
        move("ACTION_NOTI_PRE_VIDEO", 0)
        move("ACTION_NOTI_PRE_VIDEO", 2)
        move("ACTION_NOTI_NEXT_VIDEO", 0)
        // a station played again moves to the top of the history, once
        assertEquals(listOf("Pop Radio One", "Jazz Lounge", "Rock FM"), history)

        // the video player starting pauses the radio; the stream, which may have run out while the
        // history was awaited, starts over first
        service.radioPlayer!!.player!!.seekTo(0)
        service.awaitPlaying()
        EventBus.getDefault().post(MediaPlayChangeEvent(QueueType.YT))
        waitFor { !service.playing() && events.codes.last() == 293 }
    }

    @Test
    fun notificationShowsTheStationOpensThePlayerAndItsButtonsDriveTheService() {
        radioQueue(2)
        val service = controller.create().get()
        service.send(null)
        service.awaitPlaying()
        service.send("ACTION_NOTI_PLAY_AND_PAUSE_VIDEO")
        assertFalse(service.radioPlayer!!.player!!.playWhenReady)
        // The notification waits for the cover, fetched in real time: the player stays paused and
        // the clock stays put meanwhile.
        waitFor(0) { shadowOf(service).lastForegroundNotification != null }
        val notification = shadowOf(service).lastForegroundNotification
        val small = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Pop Radio One", small.findViewById<TextView>(R.id.title)!!.text.toString())
        val body = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RadioPlayingAct::class.java.name, body.component!!.className)
        assertTrue(body.getBooleanExtra("notification", false))
        assertTrue(StubServer.requests.any { it.endsWith("/radio/image/st01.png") })

        service.send("ACTION_NOTI_PLAY_AND_PAUSE_VIDEO")
        assertTrue(service.radioPlayer!!.player!!.playWhenReady)
        service.send("ACTION_NOTI_CLOSE_SERVICE")
        assertTrue(events.closed)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(SuperSp.cacheSp.getString("BASE_KEY2", "")!!.contains("Rock FM"))
    }
}
