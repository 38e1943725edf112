/*
 * Checks the native ad formats against one listener that records its callbacks by name, and
 * against a LinearLayout container that starts hidden. Small and banner ads load themselves from a
 * unit id. Guide and permission ads are handed an ad that loadedAd() fetched through AdLoader.
 * shownAd() then checks that the container is visible, with a single NativeAdView child carrying
 * AdStandIn's headline and call to action. The guide and permission formats must also stop a
 * static ShimmerFrameLayout the test installs: on success for both, and on failure for the
 * permission listener.
 */
package com.app.adscore.admob_ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class AdmobNativeAdsTest {
    private val heard = mutableListOf<String>()
    /**
     * Each callback appends its own word, so the tests can check both the order and the count of
     * callbacks.
     */
    private val listener = object : AdmobListener {
        override fun onAdClicked() { heard.add("clicked") }
        override fun onAdClosed() { heard.add("closed") }
        override fun failed() { heard.add("failed") }
        override fun success() { heard.add("success") }
    }
    private lateinit var activity: Activity
    private lateinit var container: LinearLayout

    @Before
    fun setUp() {
        AdStandIn.failLoad = false
        AdsManager.sContext = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts GONE, so each test can see whether the ad code made it visible.
        container = LinearLayout(activity).apply { visibility = View.GONE }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Requiring exactly one child means a second ad in the same container must replace the first
     * rather than sit beside it.
     */
    private fun shownAd(): NativeAdView {
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        val view = container.getChildAt(0) as NativeAdView
        assertEquals(AdStandIn.HEADLINE, view.findViewById<TextView>(R.id.native_title)!!.text)
        assertEquals(AdStandIn.CTA, view.findViewById<TextView>(R.id.native_cta)!!.text)
        return view
    }

    /**
     * Loads one ad outside the formats under test. The looper is drained before the result is
     * read, and if no ad arrived, ad!! fails the test.
     */
    private fun loadedAd(): NativeAd {
        var ad: NativeAd? = null
        AdLoader.Builder(activity, "unit").forNativeAd { ad = it }.build().loadAd(AdRequest.Builder().build())
        idle()
        return ad!!
    }

    @Test
    fun smallAdShowsInItsContainerAndReportsClicks() {
        AdmobNativeSmall().loadNativeAd(activity, "unit", container, listener)
        idle()
        // The success callback must come before the click, which is reported from the
        // call-to-action view.
        shownAd().callToActionView!!.performClick()
        assertEquals(listOf("success", "clicked"), heard)
    }

    @Test
    fun smallAdFailureLeavesContainerHiddenAndTellsListener() {
        // A failed load leaves the container GONE, as setUp left it, and only failed is heard.
        AdStandIn.failLoad = true
        AdmobNativeSmall().loadNativeAd(activity, "unit", container, listener)
        idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(listOf("failed"), heard)
    }

    @Test
    fun guideAndPermissionAdsReplaceTheShimmer() {
        // The static shimmer is started and placed in the container, so the test can see the guide
        // ad stop it when the ad is shown.
        AdmobNativeGuide.shimmerFrameLayout = ShimmerFrameLayout(activity).apply { startShimmer() }
        container.addView(AdmobNativeGuide.shimmerFrameLayout)
        AdmobNativeGuide().showNativeAd(activity, loadedAd(), container, listener)
        shownAd()
        assertFalse(AdmobNativeGuide.shimmerFrameLayout!!.isShimmerStarted)

        // A new container, so that shownAd counts only the permission ad's view.
        container = LinearLayout(activity)
        AdmobNativePermision.shimmerFrameLayout = ShimmerFrameLayout(activity).apply { startShimmer() }
        AdmobNativePermision().populateNativeAdPermision(loadedAd(), activity, container, listener)
        // The permission layout must also bind the ad's media content to its MediaView.
        assertNotNull(shownAd().findViewById<MediaView>(R.id.ad_media)!!.mediaContent)
        assertFalse(AdmobNativePermision.shimmerFrameLayout!!.isShimmerStarted)
        // One success per format, each shown once.
        assertEquals(listOf("success", "success"), heard)
    }

    @Test
    fun permissionAdFailureHidesContainerAndStopsShimmer() {
        // Made visible first, so that hiding it on failure can be observed.
        container.visibility = View.VISIBLE
        AdmobNativePermision.shimmerFrameLayout = ShimmerFrameLayout(activity).apply { startShimmer() }
        AdStandIn.failLoad = true
        // The permission listener is attached to a plain AdLoader. On a failed load it must hide
        // the container, stop the static shimmer and report failed.
        AdLoader.Builder(activity, "unit").forNativeAd { }
            .withAdListener(AdmobNativePermisionAdListener(listener, container)).build()
            .loadAd(AdRequest.Builder().build())
        idle()
        assertEquals(View.GONE, container.visibility)
        assertFalse(AdmobNativePermision.shimmerFrameLayout!!.isShimmerStarted)
        assertEquals(listOf("failed"), heard)
    }

    @Test
    fun bannerReplacesItsPreviousAd() {
        container.visibility = View.VISIBLE
        val banner = AdmobNativeBanner()
        banner.load(activity, container, listener, "unit")
        idle()
        // A second load on the same banner. shownAd's count of one shows the first view was
        // removed, and each load reports success.
        banner.load(activity, container, listener, "unit")
        idle()
        shownAd()
        assertEquals(listOf("success", "success"), heard)
    }
}
