package com.lanlevan.downlib.core

/** The download dialog's answer to the activity that hosts it. */
interface IDownloadCallBack {
    fun onBack()
    fun onOkay()
}
