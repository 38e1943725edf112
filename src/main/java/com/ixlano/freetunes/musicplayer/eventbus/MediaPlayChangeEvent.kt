package com.ixlano.freetunes.musicplayer.eventbus

import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/** The player of this queue has started; the other players pause. */
class MediaPlayChangeEvent(val type: QueueType)
