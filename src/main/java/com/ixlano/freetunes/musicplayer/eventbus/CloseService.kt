package com.ixlano.freetunes.musicplayer.eventbus

import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/** The player service of this queue has been closed. */
class CloseService(val type: QueueType)
