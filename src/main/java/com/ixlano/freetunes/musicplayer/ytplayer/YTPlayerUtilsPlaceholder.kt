package com.ixlano.freetunes.musicplayer.ytplayer

import androidx.fragment.app.FragmentActivity
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

// Placeholder: completed by the video issue (YTPlayerUtils.kt stays on build/pending.txt until then; delete this file when it comes in)
object YTPlayerUtils {
    fun checkPermission(activity: FragmentActivity, doNext: () -> Unit) {
        doNext()
    }

    // As YTPlayerUtils.kt saves the radio queue (used by the radio issue until that file comes in)
    fun saveAllRadioQueue() {
        SuperSp.cacheSp.edit().putString("BASE_KEY2", CommonUtils.getGson().toJson(QueueSingleton.getInstance(QueueType.RADIO))).apply()
    }
}
