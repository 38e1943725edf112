/*
 * Calls each FirebaseEventUtils helper once, in a fixed order, and checks the events recorded on
 * FirebaseAnalytics.events. For each event it reads the name and the parameter keyed by that same
 * name, which is ok on success and error on failure.
 */
package com.app.adscore.analytics

import android.app.Application
import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseEventUtilsTest {

    @Test
    fun eachHelperLogsItsEventWithItsParameter() {
        AdsManager.sContext = RuntimeEnvironment.getApplication()
        // Cleared so that only these five calls are compared. The download helper called with true
        // and then false must produce two different event names.
        FirebaseAnalytics.events.clear()
        FirebaseEventUtils.addVideoClickShowAds()
        FirebaseEventUtils.addHomeData(true)
        FirebaseEventUtils.addPlaylistData(false)
        FirebaseEventUtils.addDownloadData(true)
        FirebaseEventUtils.addDownloadData(false)
        assertEquals(
            listOf(
                "user_video_click_show_ads" to "ok", "network_home_success" to "ok",
                "network_playlist_error" to "error", "network_download_success" to "ok",
                "network_download_error" to "error"
            ),
            FirebaseAnalytics.events.map { (name, params) -> name to params!!.getString(name) }
        )
    }
}
