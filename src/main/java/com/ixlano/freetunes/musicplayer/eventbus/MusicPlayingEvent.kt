package com.ixlano.freetunes.musicplayer.eventbus

/** Whether the video player plays now. */
class MusicPlayingEvent(val playing: Boolean)
