/*
 * Exposes the app name, read from resources once when the object is first used, and a fixed search
 * key string.
 */
package com.ixlano.freetunes.musicplayer.utils

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.main.App

object Constants {
    val APP_NAME = App.instance!!.getString(R.string.app_name)
    val SEARCH_KEY = "search_key"
}
