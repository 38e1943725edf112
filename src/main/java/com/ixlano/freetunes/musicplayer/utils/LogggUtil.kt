/*
 * Pass tag and message straight to android.util.Log.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.util.Log

object LogggUtil {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
