/*
 * Sets up the extractor library and the download manager, and keeps the video and audio download
 * folders in the default shared preferences. init must run before any download starts, because it
 * hands DownloadManager the application context it loads and saves missions with. The path getters
 * fall back to the app's external files folder for movies or music, or to its internal files
 * folder when there is none.
 */
package com.lanlevan.downlib.core

import android.content.Context
import android.os.Environment
import androidx.preference.PreferenceManager
import com.lanlevan.downlib.giga.service.DownloadManager
import com.xmuisc.freetunes.musicplayer.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.downloader.Downloader

object DownloadConfig {

    /** Where the watch pages are; the start and the tests point it at the local stand-in. */
    @JvmStatic
    var youtubeUrl = "https://www.youtube.com"

    @JvmStatic
    fun init(context: Context) {
        // The extractor fetches pages through this plain GET, which returns the body as UTF-8 text
        // and throws IOException on any status other than 200.
        NewPipe.init(object : Downloader() {
            override fun get(url: String): String {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} for $url")
                    }
                    return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                } finally {
                    // Runs after success and after the thrown IOException alike, so the connection
                    // is closed either way.
                    connection.disconnect()
                }
            }
        })
        // Loads the saved missions and restarts those still marked running, so downloads
        // interrupted when the process ended resume here.
        DownloadManager.init(context.applicationContext)
    }

    @JvmStatic
    fun getVideoPath(context: Context): String =
        getPath(context, R.string.download_path_video_key, Environment.DIRECTORY_MOVIES)

    @JvmStatic
    fun getAudioPath(context: Context): String =
        getPath(context, R.string.download_path_audio_key, Environment.DIRECTORY_MUSIC)

    @JvmStatic
    fun setVideoPath(context: Context, path: String) = setPath(context, R.string.download_path_video_key, path)

    @JvmStatic
    fun setAudioPath(context: Context, path: String) = setPath(context, R.string.download_path_audio_key, path)

    private fun getPath(context: Context, key: Int, type: String): String {
        // getExternalFilesDir gives null when external storage is unavailable, and then the
        // internal files folder becomes the default.
        val default = (context.getExternalFilesDir(type) ?: context.filesDir).absolutePath
        // A non-null default is passed and setPath stores only non-null strings, which the !!
        // relies on.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(key), default)!!
    }

    private fun setPath(context: Context, key: Int, path: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(key), path).apply()
    }
}
