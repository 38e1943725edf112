package com.ixlano.freetunes.musicplayer.home.fm.list

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/** Keeps the stations the user picks: the saved radio queue, which the radio player plays. */
object RadioQueueHelper {

    /**
     * A station tapped at [time]: it joins the radio queue as its current station (or becomes the
     * current one if already there), the queue is saved, and the radio player opens on it.
     */
    fun playStation(bean: MusicBean, time: Long) {
        val queue = QueueSingleton.getInstance(QueueType.RADIO)
        queue.add(bean)
        YTPlayerUtils.saveAllRadioQueue()
        LogggUtil.d("RadioQueueHelper", "playStation ${bean.title} at $time")
        ActLauncherUtils.openRadioAct(App.instance, bean, ArrayList(queue.queueList))
    }
}
