/*
 * Runs under a plain Application instead of the app's own class. It checks that the requested
 * permission list is exactly media audio then notifications, in that order, and that the app name
 * string resolves from resources.
 */
package com.ixlano.freetunes.musicplayer.permission

import android.Manifest
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionUtilsTest {

    @Test
    fun requestListOnAndroid15AsksMediaAudioAndNotifications() {
        assertEquals(
            listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS),
            PermissionUtils.requestList
        )
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Free Tunes", app.getString(R.string.app_name))
    }
}
