/*
 * Reads a text file from the app's assets into one string.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object LocalJsonResolutionUtils {

    //传一个文件
    fun getJson(context: Context, name: String?): String {
        val sb = StringBuilder()
        val am = context.assets
        try {
            // The name is lowercased with the default locale before the file is opened, and lines
            // are appended with their line breaks dropped. An IOException stops reading and
            // returns whatever was read so far, possibly an empty string.
            BufferedReader(InputStreamReader(am.open(name!!.lowercase(Locale.getDefault())), "utf-8")).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) sb.append(line)
            }
        } catch (e: IOException) {
        }
        return sb.toString()
    }
}
