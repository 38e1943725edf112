/*
 * Forwards ExoPlayer events for a RadioPlayer to its playbackCallback. Playing and paused changes
 * come from onIsPlayingChanged; buffering and ready states come from onPlaybackStateChanged.
 */
package com.ixlano.freetunes.musicplayer.radioplayer

import com.google.android.exoplayer2.Player
import com.ixlano.freetunes.musicplayer.eventbus.MediaPlayChangeEvent
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

import org.greenrobot.eventbus.EventBus

class RadioPlayerListener(private val radioPlayer: RadioPlayer) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            radioPlayer.playbackCallback.onPlayingCall()

            // The RADIO event is posted again whenever playback starts; pausing posts nothing.
            EventBus.getDefault().post(MediaPlayChangeEvent(QueueType.RADIO))
        } else {
            radioPlayer.playbackCallback.onPauseCall()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        LogggUtil.d(radioPlayer.TAG, "playbackState =  $playbackState")
        val playbackCallback = radioPlayer.playbackCallback
        if (playbackState == Player.STATE_BUFFERING) {
            playbackCallback.onBuffering()
        }

        // Other states, such as idle and ended, are only logged.
        if (playbackState == Player.STATE_READY) {
            playbackCallback.onReadyCall()
        }
    }
}
