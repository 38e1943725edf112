package com.ixlano.freetunes.musicplayer.ytplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixlano.freetunes.musicplayer.eventbus.WatchReceiverEvent
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService

import org.greenrobot.eventbus.EventBus

/** Hands the screen and lock broadcasts the service registers for on to it as WatchReceiverEvent. */
class WatchReceiver(val service: YTMusicService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventBus.getDefault().post(WatchReceiverEvent(intent?.action))
    }
}
