package com.ixlano.freetunes.musicplayer.eventbus

import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/** The queue of [type] started playing; the other players pause. */
class MediaPlayChangeEvent(val type: QueueType)
