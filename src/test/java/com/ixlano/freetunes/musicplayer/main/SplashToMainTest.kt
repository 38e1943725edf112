/*
 * Follows SplashActivity from launch to MainActivity. With ads allowed, an ad appears about 8
 * seconds after the splash starts, and main opens only when that ad is dismissed. A tap opens main
 * at once, and the ad is skipped when the config's no_food is true or the player service is
 * running. Each test keeps a config saved a minute ago so no fetch is needed, and moves the main
 * looper's clock by hand. clear() dismisses any shown ad and resets
 * YTMusicService.isServiceRunning, since both are shared by the whole process.
 */
package com.ixlano.freetunes.musicplayer.main

import android.content.ContextWrapper
import android.os.Looper
import android.os.SystemClock
import com.ixlano.freetunes.musicplayer.act.CustomWebAct
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.ads.AdStandIn

@RunWith(RobolectricTestRunner::class)
class SplashToMainTest {

    @After
    fun clear() {
        AdStandIn.showing?.dismiss()
        YTMusicService.isServiceRunning = false
    }

    /** The ad the splash shows over itself (other tests' app-open managers may show theirs). */
    private fun splashAd(splash: SplashActivity) =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && (it.context as ContextWrapper).baseContext === splash }

    /** A config kept 1 minute ago, so the splash reads it without a fetch. */
    private fun keptConfig(json: String) {
        SuperSp.sharedPreferences.edit().putString("BASE_KEY9", json)
            .putLong("BASE_KEY10", System.currentTimeMillis() - 60_000).commit()
    }

    /**
     * Advances the main looper's clock by the given seconds; the default of 0 runs only what is
     * already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Null when nothing was started. Each read takes the oldest started intent off Robolectric's
     * list, so a second call sees the next one.
     */
    private fun nextScreen(splash: SplashActivity) = shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun adShownAfterEightSecondsOpensMainWhenDismissed() {
        keptConfig("{\"no_food\":false}")
        // Taken before the build so the wait below counts from creation, whatever clock time
        // setup() itself used: if setup advanced 1,500 ms, the idle is 6,400 ms.
        val start = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Creating the splash runs its 1.5-second logo animation; the 8 seconds count from its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 7_900 - SystemClock.uptimeMillis()))
        // No ad at 7.9 s, then one at 8.1 s after 200 ms more, which places the trigger inside
        // that window.
        assertNull(splashAd(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val ad = splashAd(splash)
        assertNotNull(ad)
        // While the ad is up, the splash has not started main.
        assertNull(nextScreen(splash))

        ad!!.dismiss()
        idle()
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLeftBeforeEightSecondsShowsNoAdLater() {
        keptConfig("{\"no_food\":false}")
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(2)
        // The splash is torn down 2 seconds in, and 10 more seconds pass, well past the 8-second
        // mark.
        controller.pause().stop().destroy()
        idle(10)
        assertNull(splashAd(controller.get()))
        assertNull(nextScreen(controller.get()))
    }

    @Test
    fun tapOpensMainAtOnceAndThePrivacyTextOpensTheWebPage() {
        keptConfig("{\"no_food\":false}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The two clicks are checked in turn, each nextScreen call taking the next started intent.
        splash.binding.des3.performClick()
        assertEquals(CustomWebAct::class.java.name, nextScreen(splash))

        splash.binding.enterLayout.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        // Ten seconds pass after the tap, past the 8-second mark, yet no ad is shown over this
        // splash.
        idle(10)
        assertNull(splashAd(splash))
    }

    @Test
    fun adsDisabledOrPlayerRunningGoesStraightToMain() {
        keptConfig("{\"no_food\":true}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With no_food true, main is started during setup() itself, before any looper time passes.
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        idle(10)
        assertNull(splashAd(splash))

        keptConfig("{\"no_food\":false}")
        // A running player service alone skips the ad, even though this config allows it.
        YTMusicService.isServiceRunning = true
        val skipped = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(skipped))
    }
}
