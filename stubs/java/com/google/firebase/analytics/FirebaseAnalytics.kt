// Stand-in for Firebase Analytics: records each logged event (name and parameters) in `events`
// and the log, so a run can read them back; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.i("FirebaseAnalytics", "event $name ${params?.keySet()?.associateWith { params.get(it) } ?: ""}")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged in this process, oldest first. */
        @JvmStatic
        val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
