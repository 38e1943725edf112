package com.ixlano.freetunes.musicplayer.extensions

/** dp to px, as getPx() does. */
val Int.px: Int
    get() = getPx()
