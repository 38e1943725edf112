package com.ixlano.freetunes.musicplayer.download

import android.app.Activity
import com.ixlano.freetunes.musicplayer.bean.MusicBean

// Placeholder: completed by the download issue (VideoDownloadUtils.kt stays on build/pending.txt until then; delete this file when it comes in)
object VideoDownloadUtils {
    @JvmStatic
    fun startDownload(activity: Activity, music: MusicBean) {
    }
}
