/*
 * Checks how SplashActivity gets its remote config. It is fetched from the Firebase Storage
 * emulator object at key and kept in SuperSp under BASE_KEY9, with its save time in BASE_KEY10. It
 * is reused while that time is under six hours old, and the kept copy is emptied on any failure.
 * Each test counts the config GET requests logged by StubServer to tell a fetch from a reuse. The
 * object's bytes are written back after every test, because the second test replaces or removes
 * them in the shared map.
 */
package com.ixlano.freetunes.musicplayer.main

import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.config.AppUpdateBean
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StartRoutes
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashConfigTest {
    private val key = "config-bucket.example/app_config.json"
    /**
     * Read when the test instance is made, before any test changes the map; restore() puts these
     * bytes back.
     */
    private val stored = StartRoutes.objects[key]
    private val sp = SuperSp.sharedPreferences

    @After
    fun restore() {
        StartRoutes.objects[key] = stored!!
    }

    private fun storageRequests() = StubServer.requests.count { it.startsWith("GET /v0/b/config-bucket.example/o/app_config.json") }

    /** Opens the splash and waits for its config to be settled. */
    private fun splash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Polls up to 100 times, 50 ms apart (about 5 seconds of real time), because the fetch
        // answers off the main thread; the loop stops once mAppUpdateBean is set, but the splash
        // is returned even if it never is.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (splash.mAppUpdateBean != null) break
            Thread.sleep(50)
        }
        return splash
    }

    @Test
    fun configIsFetchedKeptAndReusedForSixHours() {
        // An empty kept copy with a save time of 0 makes the splash fetch.
        sp.edit().putString("BASE_KEY9", "").putLong("BASE_KEY10", 0).commit()
        val requests = storageRequests()
        val start = System.currentTimeMillis()

        splash()
        assertEquals(requests + 1, storageRequests())
        assertEquals(String(stored!!), sp.getString("BASE_KEY9", ""))
        assertTrue(sp.getLong("BASE_KEY10", 0) >= start)
        assertEquals(listOf("pop", "rock", "jazz", "chill"), AppUtils.getAppConfig().hotKeys)

        // Five hours later the kept copy is used; at six hours it is fetched again.
        sp.edit().putString("BASE_KEY9", "{\"db\":false}")
            .putLong("BASE_KEY10", System.currentTimeMillis() - 5 * 3600_000L).commit()
        // The kept {"db":false} is read instead of the object, so enableDownload is false and the
        // request count stays at one more than before.
        assertEquals(false, splash().mAppUpdateBean!!.enableDownload)
        assertEquals(requests + 1, storageRequests())
        sp.edit().putLong("BASE_KEY10", System.currentTimeMillis() - 6 * 3600_000L).commit()
        // The refetched object, not the kept JSON, now fills the bean, so enableDownload reads
        // true and the count rises to two more than the start.
        assertEquals(true, splash().mAppUpdateBean!!.enableDownload)
        assertEquals(requests + 2, storageRequests())
    }

    @Test
    fun missingBadOrOversizedConfigTakesTheErrorPath() {
        // Three failing bodies: no object at all (null removes the key), unparseable text, and
        // valid JSON padded with spaces to one byte past 1 MiB, which is 1,048,577 bytes.
        val bodies = listOf(null, "{not json".toByteArray(), "{\"db\":false}".padEnd(1024 * 1024 + 1).toByteArray())
        for (body in bodies) {
            if (body == null) StartRoutes.objects.remove(key) else StartRoutes.objects[key] = body
            // A non-empty kept copy with a save time of 0 forces a fetch; each failure must then
            // empty it. Clearing the events keeps an earlier round's error from satisfying the
            // check below.
            sp.edit().putString("BASE_KEY9", "{\"no_food\":true}").putLong("BASE_KEY10", 0).commit()
            FirebaseAnalytics.events.clear()

            val splash = splash()
            assertEquals("", sp.getString("BASE_KEY9", null))
            // On every failure the bean equals a default-constructed AppUpdateBean.
            assertEquals(AppUpdateBean(), splash.mAppUpdateBean)
            assertTrue(FirebaseAnalytics.events.any { it.first == "network_splash_error" })
        }
    }
}
