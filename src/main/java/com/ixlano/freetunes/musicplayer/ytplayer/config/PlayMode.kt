package com.ixlano.freetunes.musicplayer.ytplayer.config

/** Description: the play mode  */
enum class PlayMode {
    /**
     * Ordinals follow declaration order, so reordering these changes any value stored by ordinal.
     */
    LOOP_LIST, LOOP_ONE, SHUFFLE
}
