/*
 * Checks the app-open ad cycle of AdmobAppOpenManager by moving the process lifecycle by hand.
 * Each returnToForeground sends ON_STOP, then ON_START, then drains the main looper. The tests
 * expect the first return to load and hold an ad and the next return to show it. Closing or
 * failing the ad must clear the showing flag and leave a different ad held. setUp resets
 * AdStandIn's flags and its static showing ad and builds a new manager; tearDown removes that
 * manager from the process lifecycle so later tests don't drive it.
 */
package com.app.adscore.admob_ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.ads.AdStandIn

/** A screen the app-open ad must not cover (matched by name, like the app's splash). */
class TestSplashActivity : Activity()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdmobAppOpenManagerTest {
    private lateinit var manager: AdmobAppOpenManager
    /**
     * Cast so the test can fire process events itself. ProcessLifecycleOwner.get() returns the
     * same owner in every test, which is why tearDown must detach the manager.
     */
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun setUp() {
        AdStandIn.failLoad = false
        AdStandIn.failShow = false
        AdStandIn.showing = null
        AdsManager.sContext = RuntimeEnvironment.getApplication()
        manager = AdmobAppOpenManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(manager)
    }

    /** The app goes to the background and comes back. */
    private fun returnToForeground() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsHeldAdOnReturnThenLoadsTheNext() {
        Robolectric.buildActivity(Activity::class.java).setup()
        returnToForeground()
        val first = manager.appOpenAd
        assertNotNull(first)

        // On the second return an ad is already held, so it must be shown and isShowingAd set.
        returnToForeground()
        val shown = AdStandIn.showing!!
        assertTrue(shown.isShowing && manager.isShowingAd)

        // Closing the shown ad through its view tagged close must clear isShowingAd and leave a
        // newly loaded ad held, not the one that was shown.
        shown.window!!.decorView.findViewWithTag<View>("close").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isShowingAd)
        assertNotSame(first, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
    }

    @Test
    fun failedLoadOrShowDropsTheAd() {
        Robolectric.buildActivity(Activity::class.java).setup()
        // A failed load must leave nothing held and clear isLoadingAd, so that a later return can
        // load again.
        AdStandIn.failLoad = true
        returnToForeground()
        assertNull(manager.appOpenAd)
        assertFalse(manager.isLoadingAd)

        AdStandIn.failLoad = false
        returnToForeground()
        val held = manager.appOpenAd
        // With an ad held, a failed show must not leave anything showing, and the held ad must be
        // replaced by a fresh one.
        AdStandIn.failShow = true
        returnToForeground()
        assertNull(AdStandIn.showing)
        assertFalse(manager.isShowingAd)
        assertNotSame(held, manager.appOpenAd)
    }

    @Test
    fun neverShowsOverTheSplash() {
        Robolectric.buildActivity(Activity::class.java).setup()
        returnToForeground()
        val held = manager.appOpenAd
        // With the splash class set up last and on top, a return must neither show the ad nor
        // replace the one held.
        Robolectric.buildActivity(TestSplashActivity::class.java).setup()
        returnToForeground()
        assertNull(AdStandIn.showing)
        assertSame(held, manager.appOpenAd)
    }
}
