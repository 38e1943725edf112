/*
 * Drives the first-run screens in Robolectric: the guide activity with its pager and native ad,
 * then the permission screen, and checks which activity each one opens next. Each test changes the
 * granted permissions, builds a second activity of the same kind, and checks where that one goes.
 * The helpers idle the main looper so that posted work such as the ad load can run. They also read
 * the class name of the next started activity from an activity's shadow.
 */
package com.ixlano.freetunes.musicplayer.start

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.app.adscore.admob_ad.AdmobNativeGuide
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.permission.PermissionUtils
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartGuideTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Returns null when nothing was started. Reading nextStartedActivity takes the entry off the
     * shadow's list, so each call sees only the starts made since the last call.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun guideShowsTitledPagesAndItsAdThenGoesOnToPermissionsOrMain() {
        val guide = Robolectric.buildActivity(StartGuideActivity::class.java).setup().get()
        val b = guide.binding
        // Runs the work posted during setup; the ad container checks below depend on it.
        idle()
        // The skeleton shimmered in the container until the native ad took its place.
        assertFalse(AdmobNativeGuide.shimmerFrameLayout!!.isShimmerStarted)
        assertTrue(b.adContainer.getChildAt(0) is NativeAdView)
        val titles = listOf(guide.getString(R.string.guide_title_1), guide.getString(R.string.guide_title_2))
        // The adapter's page data must hold exactly the two guide titles, in order, and the page
        // shown first must use the first title.
        assertEquals(titles, (b.guidePager.adapter as GuidePageAdapter).datas.map { it.title })
        assertEquals(titles[0], b.root.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // Without audio read access the action goes to the permission screen.
        b.newsAction.performClick()
        // The click also finishes the guide, so it does not stay behind the permission screen.
        assertEquals(PermissionActivity::class.java.name, started(guide))
        assertTrue(guide.isFinishing)

        // The grant is made on the application, so the guide built next sees audio read access and
        // the same click leads to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val again = Robolectric.buildActivity(StartGuideActivity::class.java).setup().get()
        again.binding.newsAction.performClick()
        assertEquals(MainActivity::class.java.name, started(again))
    }

    @Test
    fun startIsEnabledOnlyOnceStorageIsGrantedEvenWithNotificationsDenied() {
        val act = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val b = act.binding
        // The prompt is the storage-access string formatted with the app's name.
        assertEquals(act.getString(R.string.allow_app_name_access_storage, act.getString(R.string.app_name)), b.tvPermission.text.toString())
        val denied = PackageManager.PERMISSION_DENIED

        b.tvAllow.performClick()
        idle()
        var request = shadowOf(act).lastRequestedPermission
        // Tapping allow asks for every permission in PermissionUtils.requestList, in that order.
        assertEquals(PermissionUtils.requestList, request.requestedPermissions.toList())
        // Results are delivered by hand, one entry per requested permission, two here. With both
        // denied, the start button stays disabled and a click on it starts nothing.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(denied, denied))
        idle()
        assertFalse(b.tvStart.isEnabled)
        b.tvStart.performClick()
        assertNull(started(act))

        // The platform answers one request per screen here, so the second try runs on a new one.
        val again = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        again.binding.tvAllow.performClick()
        idle()
        request = shadowOf(again).lastRequestedPermission
        // Audio read access is granted before the results arrive, so the screen's permission state
        // matches the GRANTED entry. The second permission stays denied, and start still becomes
        // enabled.
        shadowOf(again).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        again.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, denied))
        idle()
        assertTrue(again.binding.tvStart.isEnabled)
        again.binding.tvStart.performClick()
        assertEquals(MainActivity::class.java.name, started(again))
        assertTrue(again.isFinishing)
    }
}
