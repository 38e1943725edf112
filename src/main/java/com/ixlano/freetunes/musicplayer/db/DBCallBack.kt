package com.ixlano.freetunes.musicplayer.db

/** The outcome of one database write, reported on the main thread. */
interface DBCallBack {
    fun success()
    fun error()
}
