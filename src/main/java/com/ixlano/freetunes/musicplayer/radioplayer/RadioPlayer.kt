/*
 * Plays radio stations through the ExoPlayer held in player, which must be assigned before start
 * is called. start posts a RADIO queue-change event. A repeated station only reports its current
 * state to the service. A new station stops the player, loads the station's video_id as a URI and
 * plays it, then moves the station to the top of the play history in a coroutine. Errors while
 * loading go to playbackCallback.onErrorCall. RadioPlayerListener reads TAG and playbackCallback.
 */
package com.ixlano.freetunes.musicplayer.radioplayer

import android.net.Uri

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.DBUserHelper
import com.ixlano.freetunes.musicplayer.eventbus.MediaPlayChangeEvent
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.player.Playback
import com.ixlano.freetunes.musicplayer.ytplayer.player.PlayerPlaybackCallback
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class RadioPlayer(val service: RadioPlayerService,
                  val playbackCallback: PlayerPlaybackCallback<MusicBean>)
    : Playback<MusicBean>() {
    override fun start(sourceModel: MusicBean?) {
        // Posted on every call, including repeats of the same station.
        EventBus.getDefault().post(MediaPlayChangeEvent(QueueType.RADIO))

        // The match uses MusicBean's equals. On a repeat the stream is left alone and the service
        // is only told whether it is playing or paused.
        if (mCurrentRadio == sourceModel) {
            LogggUtil.d(TAG, " same with last song")

            if (player!!.isPlaying) {
                service.onPlayingCall()
            } else {
                service.onPauseCall()
            }

            return
        }

        // Assigned before loading, so a later start with the same station takes the repeat branch
        // above.
        mCurrentRadio = sourceModel


        if (mCurrentRadio != null) {
            try {
                player?.stop()

                val uri = Uri.parse(mCurrentRadio?.video_id!!)

                LogggUtil.d(TAG, " url  = " + mCurrentRadio?.video_id)


                player!!.setMediaItem(MediaItem.fromUri(uri))
                player!!.prepare()
                // Playback begins once preparation finishes, with no separate play call.
                player!!.playWhenReady = true

                // move the station to the top of the play history
                val radio = mCurrentRadio!!
                // The coroutine uses the local copy radio, not mCurrentRadio, so a later start
                // cannot change which station is recorded.
                CoroutineScope(Dispatchers.Main).launch {
                    // An existing entry is deleted first, so the insert below leaves one entry for
                    // this station.
                    if (DBUserHelper.playHistoryCount(radio).toInt() > 0) {
                        DBUserHelper.deletePlayHistoryById(
                            radio.video_id!!
                        )
                    }

                    DBUserHelper.insertPLayHistory(
                        2, radio
                    )
                }
            } catch (e: Exception) {
                // This catch covers the parse, the !! checks and the player calls. Exceptions
                // inside the launched coroutine are not caught here, because it runs after this
                // block returns.
                LogggUtil.d(TAG, "error=" + e.message)
                playbackCallback.onErrorCall()
            }
        }


    }


    var player: SimpleExoPlayer? = null

    val TAG = "RPlayer"

    var mCurrentRadio: MusicBean? = null

}
