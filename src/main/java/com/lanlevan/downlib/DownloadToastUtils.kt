/*
 * Shows a short toast through the application context, so any context a caller passes works.
 */
package com.lanlevan.downlib

import android.content.Context
import android.widget.Toast

object DownloadToastUtils {

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
