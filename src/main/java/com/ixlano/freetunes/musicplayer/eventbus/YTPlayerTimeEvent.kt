package com.ixlano.freetunes.musicplayer.eventbus

/** The page's current and total time, in seconds as the page writes them. */
class YTPlayerTimeEvent(val current: String, val total: String)
