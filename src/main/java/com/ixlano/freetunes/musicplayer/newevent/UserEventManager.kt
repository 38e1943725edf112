/*
 * Turns a UserEvent into a Bundle of string values keyed by its parameters and logs it to Firebase
 * Analytics under the event's name, through the single instance that getInstance returns.
 */
package com.ixlano.freetunes.musicplayer.newevent

import android.os.Bundle
import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's user events to analytics. */
class UserEventManager private constructor() {

    fun publishUserEvent(event: UserEvent) {
        val bundle = Bundle().apply { event.params.forEach { (k, v) -> putString(k, v) } }
        // AdsManager.sContext must be set before the first call, or the !! throws.
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent(event.name, bundle)
    }

    companion object {
        private val instance = UserEventManager()

        @JvmStatic
        fun getInstance(): UserEventManager = instance
    }
}
