/*
 * Covers AdmobInterstitialAdSingle's static state through show(). The test registers itself on the
 * default EventBus and records the status of each AdEvent. setUp clears the held ad, the loading
 * flag and lastShowTime, so each test starts with no ad held. A non-forced show with no ad only
 * starts a load. With an ad held, the first call stamps the time and returns false, and a later
 * call shows the ad, posts DISPLAY and applies a slide-in transition. After the ad is dismissed,
 * DISMISS is posted and another ad is loaded. Forced shows skip the time gate.
 */
package com.app.adscore.admob_ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.app.adscore.bus.AdEvent
import com.xmuisc.freetunes.musicplayer.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdmobInterstitialAdSingleTest {
    /**
     * Statuses in posting order. EventBus's default thread mode calls onAdEvent on the posting
     * thread, here the main thread, so no waiting is needed.
     */
    private val events = mutableListOf<AdEvent.AdStatus>()
    private lateinit var activity: Activity

    @Subscribe
    fun onAdEvent(event: AdEvent) {
        events.add(event.mAdStatus)
    }

    @Before
    fun setUp() {
        AdStandIn.failLoad = false
        AdStandIn.failShow = false
        AdStandIn.showing = null
        AdmobInterstitialAdSingle.mInterstitialAd = null
        AdmobInterstitialAdSingle.mAdIsLoading = false
        AdmobInterstitialAdSingle.lastShowTime = 0L
        AdsManager.sContext = RuntimeEnvironment.getApplication()
        // The default bus is shared by every test, so tearDown must unregister this instance.
        EventBus.getDefault().register(this)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsAfterTheFirstStampPostsDisplayAndDismissThenReloads() {
        assertFalse(AdmobInterstitialAdSingle.show(false, activity)) // none held: loads
        idle()
        assertFalse(AdmobInterstitialAdSingle.show(false, activity)) // first call only stamps the time
        assertNull(AdStandIn.showing)

        // This third call shows the ad: it returns true, posts DISPLAY exactly once, and gives the
        // activity slide_from_right as its pending enter animation.
        assertTrue(AdmobInterstitialAdSingle.show(false, activity))
        assertEquals(listOf(AdEvent.AdStatus.DISPLAY), events)
        assertEquals(R.anim.slide_from_right, shadowOf(activity).pendingTransitionEnterAnimationResourceId)

        // Closing through the view tagged close posts DISMISS after DISPLAY, and a new ad is held
        // afterwards.
        AdStandIn.showing!!.window!!.decorView.findViewWithTag<View>("close").performClick()
        idle()
        assertEquals(listOf(AdEvent.AdStatus.DISPLAY, AdEvent.AdStatus.DISMISS), events)
        assertNotNull(AdmobInterstitialAdSingle.mInterstitialAd)
    }

    @Test
    fun forcedShowSkipsTheGate() {
        // init loads an ad, which is held after idling, so a forced show displays it at once with
        // no stamping call.
        AdmobInterstitialAdSingle.init(activity)
        idle()
        assertTrue(AdmobInterstitialAdSingle.show(true, activity))
        assertTrue(AdStandIn.showing!!.isShowing)
    }

    @Test
    fun failedLoadOrShowLeavesNoAdAndPostsNothing() {
        // A failed load must leave no ad and clear mAdIsLoading, so the later init call can load
        // again.
        AdStandIn.failLoad = true
        AdmobInterstitialAdSingle.init(activity)
        idle()
        assertNull(AdmobInterstitialAdSingle.mInterstitialAd)
        assertFalse(AdmobInterstitialAdSingle.mAdIsLoading)

        AdStandIn.failLoad = false
        // A failed forced show drops the held ad and posts neither DISPLAY nor DISMISS.
        AdStandIn.failShow = true
        AdmobInterstitialAdSingle.init(activity)
        idle()
        AdmobInterstitialAdSingle.show(true, activity)
        idle()
        assertNull(AdmobInterstitialAdSingle.mInterstitialAd)
        assertTrue(events.isEmpty())
    }
}
