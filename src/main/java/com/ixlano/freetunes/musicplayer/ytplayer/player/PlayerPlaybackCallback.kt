/*
 * Callbacks a player uses to report playback state changes and a media change.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.player

interface PlayerPlaybackCallback<T> {
    fun onMediaChangeCall(media: T)
    fun onPauseCall()
    fun onReadyCall()
    fun onPlayingCall()
    fun onPlayEndCall()
    fun onBuffering()
    fun onErrorCall()
}
