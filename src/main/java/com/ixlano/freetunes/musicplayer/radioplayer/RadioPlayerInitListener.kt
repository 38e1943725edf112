/*
 * Logs what the radio player reports, under one tag, and does nothing else: metadata changes,
 * playback errors and playback state changes.
 */
package com.ixlano.freetunes.musicplayer.radioplayer

import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

class RadioPlayerInitListener(player: RadioPlayer?) : Player.Listener {
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        LogggUtil.d("RadioPlayerInitListener", "mediaMetadata = $mediaMetadata")
    }

    override fun onPlayerError(error: PlaybackException) {
        LogggUtil.d("RadioPlayerInitListener", "error = $error")
    }

    /**
     * The state is one of ExoPlayer's Player.STATE_* integers, such as idle, buffering, ready or
     * ended, and it is logged as the raw number.
     */
    override fun onPlaybackStateChanged(state: Int) {
        LogggUtil.d("RadioPlayerInitListener", "state = $state")
    }
}
