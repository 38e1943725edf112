package com.ixlano.freetunes.musicplayer.radioplayer

import android.os.Looper
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.eventbus.CloseService
import com.ixlano.freetunes.musicplayer.eventbus.MusicEvent
import com.ixlano.freetunes.musicplayer.home.fm.RadioData
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import java.time.Duration
import org.greenrobot.eventbus.Subscribe
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, moving the clock [stepMs] a turn (the player counts on it), until [done] holds. */
fun waitFor(stepMs: Long = 20, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < deadline) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The first [n] stations of the data file, made the radio queue with the first one current. */
fun radioQueue(n: Int): List<MusicBean> {
    val stations = RadioData.stations(RuntimeEnvironment.getApplication()).take(n)
    QueueSingleton.getInstance(QueueType.RADIO).setQueueList(stations)
    QueueSingleton.getInstance(QueueType.RADIO).setCurrent(stations[0])
    return stations
}

/** Records the radio events posted on the bus. */
class RadioEvents {
    val codes = ArrayList<Int>()
    var closed = false

    @Subscribe
    fun on(event: MusicEvent) {
        if (event.type == QueueType.RADIO) codes.add(event.code)
    }

    @Subscribe
    fun on(event: CloseService) {
        closed = event.type == QueueType.RADIO
    }
}
