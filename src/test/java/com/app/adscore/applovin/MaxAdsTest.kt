/*
 * Exercises the AppLovin MAX path. MAXAppOpenManagerBeta is registered by hand for activity
 * callbacks and process lifecycle events. returnToForeground sends ON_STOP, then ON_START, then
 * drains the main looper. setUp clears MaxInterstitialAdOpenAdsSingle's held ad, loading flag,
 * last show time and retry counter, and MaxNativeOpen's preloaded ad, because these are static and
 * outlive a test. The tests check the interstitial's time gate, a retry after a failed load, and
 * the native open screen's preload.
 */
package com.app.adscore.applovin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.xmuisc.freetunes.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaxAdsTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh manager.
     */
    private val manager = MAXAppOpenManagerBeta()
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun setUp() {
        AdStandIn.failLoad = false
        AdStandIn.showing = null
        MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd = null
        MaxInterstitialAdOpenAdsSingle.mAdIsLoading = false
        MaxInterstitialAdOpenAdsSingle.lastShowTime = 0L
        MaxInterstitialAdOpenAdsSingle.retryAttempt = 0.0
        MaxNativeOpen.mMaxNativeOpen = null
        // A caller registers the manager as App does with the AdMob one.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(manager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
        // Set up after registration, so the manager receives this activity's callbacks.
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @After
    fun tearDown() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(manager)
    }

    private fun returnToForeground() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun interstitialShowsOnlyOnceFifteenSecondsHavePassed() {
        // The first return loads an interstitial, which is ready once the looper has drained.
        returnToForeground()
        assertTrue(MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd!!.isReady)
        returnToForeground() // the first start only stamps the time
        // Worked gate: 14,000 ms since the last show is under fifteen seconds, so nothing is
        // shown; at 15,000 ms the ad appears.
        MaxInterstitialAdOpenAdsSingle.lastShowTime = System.currentTimeMillis() - 14_000
        returnToForeground()
        assertNull(AdStandIn.showing)

        MaxInterstitialAdOpenAdsSingle.lastShowTime = System.currentTimeMillis() - 15_000
        returnToForeground()
        assertTrue(AdStandIn.showing!!.isShowing)
    }

    @Test
    fun failedLoadIsRetriedAfterTheBackoff() {
        // The failed load leaves an ad object that is not ready. idleFor then advances the main
        // looper's clock by two seconds, which runs the delayed retry; the retry succeeds because
        // failLoad was cleared first.
        AdStandIn.failLoad = true
        returnToForeground()
        assertFalse(MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd!!.isReady)
        AdStandIn.failLoad = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(MaxInterstitialAdOpenAdsSingle.mMaxInterstitialAd!!.isReady)
    }

    @Test
    fun nativeOpenScreenLoadsOnFirstOpenAndShowsThePreloadedAdNext() {
        // On the first open nothing is preloaded, so the container stays empty and clicking Enter
        // finishes the screen. Destroying it and idling lets the load started on this open finish,
        // so the next open shows that ad at once.
        val first = Robolectric.buildActivity(AppOpenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, first.get().adContainer.childCount)
        first.get().clEnter.performClick()
        assertTrue(first.get().isFinishing)
        first.destroy()
        shadowOf(Looper.getMainLooper()).idle()

        val next = Robolectric.buildActivity(AppOpenActivity::class.java).setup().get()
        val ad = next.adContainer.getChildAt(0) as MaxNativeAdView
        assertEquals(AdStandIn.HEADLINE, ad.findViewById<TextView>(R.id.native_title)!!.text)
        assertNotNull(ad.findViewById(com.app.adscore.R.id.options_view))
    }
}
