/*
 * Builds, when the object is first used, the list of runtime permissions to request on this API
 * level. For example, API 31 gives [READ_EXTERNAL_STORAGE], while API 34 gives [READ_MEDIA_AUDIO,
 * POST_NOTIFICATIONS].
 */
package com.ixlano.freetunes.musicplayer.permission

import android.Manifest
import android.os.Build

object PermissionUtils {

    val requestList: ArrayList<String>

    init {
        requestList = ArrayList<String>()
        // Q is API 29, so this branch covers API 30 and up. API 29 and lower request both the
        // write and the read storage permissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestList.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestList.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
