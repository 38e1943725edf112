package com.ixlano.freetunes.musicplayer.eventbus

import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/** A player's state for the screens: 291 buffering, 292 playing, 293 paused, 294 error, 295 item changed. */
class MusicEvent(val type: QueueType, val code: Int)
