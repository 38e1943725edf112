package com.ixlano.freetunes.musicplayer.ytplayer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

// Placeholder: completed by the video issue (YTMusicService.kt stays on build/pending.txt until then; delete this file when it comes in)
class YTMusicService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmField
        var isServiceRunning: Boolean = false
    }
}
