/*
 * Activity extension that shows a toast and turns a null message into empty text.
 */
package com.ixlano.freetunes.musicplayer.extensions

import android.app.Activity
import com.ixlano.freetunes.musicplayer.utils.ToastUtils

/**
 * describe: common extension
 */
fun Activity.toast(message: String?) {
    ToastUtils.instance.showToast(message ?: "")
}
