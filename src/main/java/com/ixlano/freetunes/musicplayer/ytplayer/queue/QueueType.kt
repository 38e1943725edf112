/*
 * Picks which queue getInstance returns; only YT and RADIO are shared.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.queue

enum class QueueType {
    YT, RADIO, LOCAL, NULL
}
