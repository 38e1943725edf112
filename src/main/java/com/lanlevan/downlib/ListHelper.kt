package com.lanlevan.downlib

import android.content.Context
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import com.xmuisc.freetunes.musicplayer.R
import org.schabi.newpipe.extractor.MediaFormat

object ListHelper {

    /** Shown only when the show_higher_resolutions preference is set. */
    @JvmField
    val HIGH_RESOLUTION_LIST = listOf("1440p", "2160p", "1440p60", "2160p60")

    /** The format the preference [key] names (video_mp4 / video_webm / video_3gp), or null. */
    @JvmStatic
    fun getDefaultFormat(context: Context, @StringRes key: Int, @StringRes defValue: Int): MediaFormat? {
        val value = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(context.getString(key), context.getString(defValue))
        return when (value) {
            context.getString(R.string.video_mp4_key) -> MediaFormat.MPEG_4
            context.getString(R.string.video_webm_key) -> MediaFormat.WEBM
            context.getString(R.string.video_3gp_key) -> MediaFormat.v3GPP
            else -> null
        }
    }

    /** Orders resolutions such as "720p" and "1080p60" by height, then frame rate, lowest first. */
    @JvmStatic
    fun compareVideoStreamResolution(r1: String?, r2: String?): Int {
        val (height1, fps1) = heightAndFps(r1)
        val (height2, fps2) = heightAndFps(r2)
        return if (height1 != height2) height1.compareTo(height2) else fps1.compareTo(fps2)
    }

    private fun heightAndFps(resolution: String?): Pair<Int, Int> {
        val match = Regex("(\\d+)p(\\d*)").find(resolution.orEmpty()) ?: return Pair(0, 0)
        return Pair(match.groupValues[1].toInt(), match.groupValues[2].toIntOrNull() ?: 0)
    }
}
