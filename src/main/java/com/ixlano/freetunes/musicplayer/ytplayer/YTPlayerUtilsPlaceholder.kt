package com.ixlano.freetunes.musicplayer.ytplayer

import androidx.fragment.app.FragmentActivity

// Placeholder: completed by the video issue (YTPlayerUtils.kt stays on build/pending.txt until then; delete this file when it comes in)
object YTPlayerUtils {
    fun checkPermission(activity: FragmentActivity, doNext: () -> Unit) {
        doNext()
    }
}
