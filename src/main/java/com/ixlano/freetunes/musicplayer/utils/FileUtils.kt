package com.ixlano.freetunes.musicplayer.utils

import android.content.Context

object FileUtils {
    /** The whole asset as text, its line breaks kept; null when it cannot be read. */
    fun loadJSONFromAsset(context: Context, fileName: String): String? = try {
        context.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
