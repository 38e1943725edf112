package com.ixlano.freetunes.musicplayer.ytplayer.player

/** A player of one media type: start plays the given item. */
abstract class Playback<T> {
    abstract fun start(sourceModel: T?)
}
