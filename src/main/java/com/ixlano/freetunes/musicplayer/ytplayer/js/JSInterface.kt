/*
 * Bridges the player page's JavaScript to the app. Once this object is added to a WebView, the
 * page can call each @JavascriptInterface method, and each one posts an event on the default
 * EventBus.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.js

import android.webkit.JavascriptInterface
import com.ixlano.freetunes.musicplayer.eventbus.YTPlayerStateEvent
import com.ixlano.freetunes.musicplayer.eventbus.YTPlayerTimeEvent
import org.greenrobot.eventbus.EventBus

/** Description: JS and Kotlin interface  */
class JSInterface {

    @JavascriptInterface
    fun onPlayerReady() {
        EventBus.getDefault().post(YTPlayerStateEvent("10"))
    }

    @JavascriptInterface
    fun onPlayerError(msg: String) {
        EventBus.getDefault().post(YTPlayerStateEvent("9"))
    }

    @JavascriptInterface
    fun onPlayerStateChanged(msg: String) {
        // Only the listed state codes are forwarded, unchanged, and any other value is dropped.
        // Ready and error are posted as their own codes outside this set.
        when(msg) {
            "0",
            "1",
            "2",
            "3",
            "5",
            "-1"
                -> EventBus.getDefault().post(YTPlayerStateEvent(msg))
        }

    }

    @JavascriptInterface
    fun onCurrentTimeChanged(current: String, total: String) {
        EventBus.getDefault().post(YTPlayerTimeEvent(current, total))
    }
}
