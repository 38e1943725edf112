/*
 * Drives MainActivity under Robolectric and checks two things: the bottom navigation and the view
 * pager stay in step, and the top search bar's three controls lead to search, the player or the
 * side drawer. Each test builds a fresh activity with setup(), so it has been created, started and
 * resumed before any assertion. The second test also relies on the process-wide YT queue, which it
 * empties before use.
 */
package com.ixlano.freetunes.musicplayer.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.search.ui.SearchBaseActivity
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTPlayerAct
import com.xmuisc.freetunes.musicplayer.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomNavigationAndPagerSwitchTabsBothWays() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued main-looper work, so the loading view has been hidden and the pager's
        // pages set before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val b = main.binding
        assertEquals(View.GONE, b.mainLoading.root.visibility)
        assertEquals(listOf("Discover", "Top", "FM", "Me"), main.pagerAdapter.pages)

        // Selecting a tab moves the pager to that tab's index (FM is index 2 in the page list
        // above), and setting the pager's item moves the selection back, so both directions are
        // checked.
        b.naviBottom.selectedItemId = R.id.tab_fm
        assertEquals(2, b.viewPager.currentItem)
        b.viewPager.currentItem = 3
        assertEquals(R.id.tab_me, b.naviBottom.selectedItemId)
        b.viewPager.currentItem = 1
        assertEquals(R.id.tab_top, b.naviBottom.selectedItemId)
    }

    @Test
    fun searchBarOpensSearchThePlayerOrTheDrawer() {
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.binding.topSearch
        bar.rlSearch.performClick()
        assertEquals(SearchBaseActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val queue = QueueSingleton.getInstance(QueueType.YT)
        // The queue is a singleton shared by every test, so it is emptied first; with no current
        // song the click shows the toast instead of opening the player.
        queue.clear()
        ShadowSettings.setCanDrawOverlays(true) // the player opens only over other apps
        bar.ivPlaying.performClick()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)
        assertEquals("No music is playing now", toast!!.text.toString())
        // With one song set as the current index 0, the same click now starts YTPlayerAct instead
        // of showing a toast.
        queue.setQueueList(listOf(MusicBean("vid00000001", "Summer Breeze")))
        queue.setCurrentIndex(0)
        bar.ivPlaying.performClick()
        assertEquals(YTPlayerAct::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        bar.ivNavi.performClick()
        // No frames are drawn here, so the drawer's slide is stepped by hand.
        val drawer = main.binding.drawerLayout
        // Thirty steps of 20 ms give the slide 600 ms of looper time to finish.
        repeat(30) {
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}
