package com.ixlano.freetunes.musicplayer.eventbus

/** A state of the page's player: its state codes, or "10" for ready and "9" for an error. */
class YTPlayerStateEvent(val state: String)
