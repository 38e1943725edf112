/*
 * Handles the answer to an OkHttp request for the latest version. It pulls a dotted version number
 * out of the response body, compares it with the installed version name, and stores whether the
 * installed one is not newer. Nothing is stored when the request fails, when the response is
 * unsuccessful or when no version is found.
 */
package com.ixlano.freetunes.musicplayer.utils

import com.ixlano.freetunes.musicplayer.main.App
import java.io.IOException
import java.util.regex.Pattern
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class VersionCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val stackTrace = e.stackTrace.toString()
        println(stackTrace)
    }

    override fun onResponse(call: Call, response: Response) {
        // Read data in the worker thread
        if (response.isSuccessful) {
            val json = response.body!!.string()
            // Finds the first run shaped like [[["1.2.3"]], then the quoted part inside it, and
            // strips the quotes. If either match fails, version stays "0".
            val pattern = "\\[\\[\\[\\\"[\\d.]*\"\\]\\]"
            val p = Pattern.compile(pattern)
            val m = p.matcher(json)
            val found = m.find()
            var version = "0"
            if (found) {
                val block = m.group(0)
                val quotedPattern = "\\\"[\\d.]*\\\""
                val quotedP = Pattern.compile(quotedPattern)
                val quotedM = quotedP.matcher(block)
                if (quotedM.find()) {
                    val quoted = quotedM.group(0)
                    version = quoted.replace("\"", "")
                }
            }
            if (version != "0") {
                // Versions are compared part by part, so "1.10.0" is newer than "1.9.9".
                val newVOnline = version.split(".").map { it.toInt() }
                val pInfo = App.instance!!.packageManager.getPackageInfo(
                    App.instance!!.packageName,
                    0)
                val newVLocal = pInfo.versionName!!.split(".").map { it.toInt() }
                LogggUtil.d("VERSION233", "newVOnline : $newVOnline")
                LogggUtil.d("VERSION233", "newVLocal : $newVLocal")
                // The first differing part decides. When all shared parts match, the shorter list
                // counts as older, so local 2.0 against online 2.0.1 gives -1. A result of 0 or
                // less, which includes equal versions, stores true under BASE_KEY14, while local
                // 1.2 against online 1.1 stores false. apply() writes asynchronously.
                SuperSp.sharedPreferences.edit()
                    .putBoolean("BASE_KEY14", (newVLocal.zip(newVOnline).map { it.first.compareTo(it.second) }
                        .firstOrNull { it != 0 } ?: newVLocal.size.compareTo(newVOnline.size)) <= 0).apply()
            }
            LogggUtil.d("VERSION233", "version : $version")
        } else {
            // A failed answer is not read, so its connection is released here.
            response.close()
        }
    }
}
