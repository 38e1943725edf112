/*
 * Shows centered custom toasts. On the shared instance, showToast drops a message equal to the
 * last one shown if it comes within two seconds; otherwise it calls showMessage, which replaces
 * any toast still on screen.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.main.App

open class ToastUtils {
    private var oldMsg = ""
    /**
     * Updated only when a toast is shown, so dropped repeats do not extend the window. For
     * example, A at 0 ms shows, A at 1500 ms is dropped, and A at 2500 ms shows.
     */
    private var oldTime = System.currentTimeMillis()
    private var isLock = false

    /**
     * The holder creates the single instance the first time instance is read.
     */
    private object ToastUtilHolder {
        val instance = ToastUtils()
    }

    fun showToast(msg: String) {
        if (!isLock) {
            isLock = true
            if (oldMsg == msg) {
                if (System.currentTimeMillis() - oldTime > 2000) {
                    showMessage(msg)
                    oldMsg = msg
                    oldTime = System.currentTimeMillis()
                }
            } else {
                showMessage(msg)
                oldMsg = msg
                oldTime = System.currentTimeMillis()
            }
            isLock = false
        }
    }

    companion object {

        private var toast: Toast? = null

        val instance: ToastUtils
            get() = ToastUtilHolder.instance

        fun showMessage(msg: String) {
            // Cancelling first keeps only the newest toast visible.
            toast?.cancel()
            val view = LayoutInflater.from(App.instance!!).inflate(R.layout.toast, null)
            val tv_message = view.findViewById<TextView>(R.id.tv_message)
            tv_message.text = msg
            toast = Toast(App.instance!!)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.view = view
            toast?.show()
        }

    }
}
