package com.ixlano.freetunes.musicplayer.eventbus

import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/** The player service of [type] was closed. */
class CloseService(val type: QueueType)
