/*
 * Checks what App.onCreate does when it runs again on the running test application. It looks at
 * launch counters in two preference stores, at the cached play queues, and at a single request for
 * the store page's version. Each check reads the stored values before the extra start and compares
 * them afterwards. StubServer's request log shows how many times the store page was asked. The
 * store answer arrives asynchronously, so the tests poll the BASE_KEY14 flag with waitFor.
 */
package com.ixlano.freetunes.musicplayer.main

import com.app.adscore.admob_ad.AdsManager
import com.app.adscore.utils.SuperAdSp
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.utils.VersionCallback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Counts the recorded request lines that ask for a store details page.
     */
    private fun storeRequests() = StubServer.requests.count { it.startsWith("GET /store/apps/details?id=") }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and returns without failing if what never
     * holds; later asserts catch that case.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) {
            if (what()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun startCountsLaunchesRestoresQueuesAndChecksTheStoreVersionOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        // Starting the app hands the application to AdsManager.
        assertSame(app, AdsManager.sContext)
        val sp = SuperSp.sharedPreferences
        val ad = SuperAdSp.sharedPreferences
        val firstLaunch = sp.getLong("BASE_KEY5", 0)
        val adFirstLaunch = ad.getLong("BASE_KEY3", 0)
        val launches = sp.getInt("BASE_KEY6", 0)
        val adLaunches = ad.getInt("BASE_KEY4", 0)
        // The Robolectric start has already run once, so every value is set before this test's own
        // call.
        assertTrue(firstLaunch > 0 && adFirstLaunch > 0 && launches > 0 && adLaunches > 0)

        // The YT queue as the player caches it; the radio cache is malformed.
        SuperSp.cacheSp.edit()
            .putString("BASE_KEY1", "{\"type\":\"YT\",\"index\":1,\"playMode\":\"SHUFFLE\",\"queueList\":[" +
                "{\"video_id\":\"vid00000001\",\"title\":\"Summer Breeze\"},{\"video_id\":\"vid00000002\",\"title\":\"Midnight Drive\"}]}")
            .putString("BASE_KEY2", "{\"queueList\":[")
            .commit()
        // The radio queue is set in memory before the start, while BASE_KEY2 holds broken JSON.
        val radio = QueueSingleton.getInstance(QueueType.RADIO)
        radio.setQueueList(listOf(MusicBean("st1", "Jazz FM")))
        // The test's own start asked the store page too: let that answer land first.
        waitFor { sp.getBoolean("BASE_KEY14", false) }
        // Clearing the flag lets the wait below see the answer to this start alone.
        sp.edit().putBoolean("BASE_KEY14", false).commit()
        val before = storeRequests()

        app.onCreate()

        // A repeat start keeps the first stored timestamp in each store and adds one to each
        // counter.
        assertEquals(firstLaunch, sp.getLong("BASE_KEY5", 0))
        assertEquals(launches + 1, sp.getInt("BASE_KEY6", 0))
        assertEquals(adFirstLaunch, ad.getLong("BASE_KEY3", 0))
        assertEquals(adLaunches + 1, ad.getInt("BASE_KEY4", 0))
        val yt = QueueSingleton.getInstance(QueueType.YT)
        assertEquals(listOf("vid00000001", "vid00000002"), yt.queueList.map { it.video_id })
        // Index 1 makes the second cached song, "Midnight Drive", the current one.
        assertEquals("Midnight Drive", yt.getCurrent()?.title)
        assertEquals(PlayMode.SHUFFLE, yt.playMode)
        // The broken radio cache leaves the in-memory radio queue as it was.
        assertEquals(listOf("Jazz FM"), radio.queueList.map { it.title })

        // The store page's version (1.0.0, as installed) is kept, so the next start asks no more.
        waitFor { sp.getBoolean("BASE_KEY14", false) }
        assertEquals(before + 1, storeRequests())
        assertTrue(sp.getBoolean("BASE_KEY14", false))
        // With the flag already true, this start sends no request; the pause gives any request
        // time to show up.
        app.onCreate()
        Thread.sleep(300)
        assertEquals(before + 1, storeRequests())
    }

    @Test
    fun storeVersionIsComparedPartByPart() {
        val sp = SuperSp.sharedPreferences
        // Waits for the app start's own answer so that it cannot overwrite the flag after the
        // direct calls.
        waitFor { sp.getBoolean("BASE_KEY14", false) }
        // Calls VersionCallback directly with a page carrying the given version, then reads the
        // flag it wrote, defaulting to true.
        fun installedIsCurrent(online: String): Boolean {
            val request = Request.Builder().url("http://127.0.0.1/store").build()
            val page = "<script>AF_initDataCallback({data:[[[\"$online\"]],[[[33]]]]});</script>"
            VersionCallback().onResponse(OkHttpClient().newCall(request), Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(page.toResponseBody()).build())
            return sp.getBoolean("BASE_KEY14", true)
        }
        // The installed 1.0.0 is newer than 0.10.0 and older than 1.0.10.
        assertFalse(installedIsCurrent("0.10.0"))
        // A higher online version sets the flag, as the equal 1.0.0 did in the first test, while
        // the lower 0.10.0 cleared it.
        assertTrue(installedIsCurrent("1.0.10"))
    }
}
