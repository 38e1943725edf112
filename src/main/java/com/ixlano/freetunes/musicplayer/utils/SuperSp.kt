/*
 * Holds three private SharedPreferences files named from the package name: one for general
 * settings, a queue cache and a home cache.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.content.Context
import android.content.SharedPreferences
import com.ixlano.freetunes.musicplayer.main.App

object SuperSp {
    /**
     * All three open the first time SuperSp is accessed, which needs App.instance already set, or
     * the !! throws.
     */
    val sharedPreferences: SharedPreferences =
        App.instance!!.getSharedPreferences(
            App.instance!!.packageName + "_prefs_internal",
            Context.MODE_PRIVATE
        )

    val cacheSp: SharedPreferences = App.instance!!.getSharedPreferences(
        App.instance!!.packageName + "_queue_prefs_cache",
        Context.MODE_PRIVATE
    )

    val homeCacheSp: SharedPreferences = App.instance!!.getSharedPreferences(
        App.instance!!.packageName + "_home_prefs_cache",
        Context.MODE_PRIVATE
    )
}
