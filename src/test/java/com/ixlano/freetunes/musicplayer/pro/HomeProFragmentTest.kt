/*
 * Tests the Top tab's HomeProFragment and declares the helpers that the other pro tests in this
 * package share. openTopTab builds MainActivity, switches to the Top tab and waits for the
 * fragment's binding. click scrolls a row into view and clicks it or one of its children, and next
 * pops the next started activity and checks its class. resetSharedState, run after each test,
 * dismisses any shown ad and clears the interstitial singleton and the YT queue. The tests count
 * POST /91/ requests at StubServer to follow the feed's paging.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomePlaylistBeanItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeTopTitleItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeVideoItem
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProRootBean
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import com.xwray.groupie.GroupieAdapter
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stub.ads.AdStandIn
import stub.server.StubServer

/** Runs the main looper until [done] holds (the stand-in answers on OkHttp's threads). */
fun waitUntil(done: () -> Boolean) {
    // 200 rounds, each 20 ms of looper time plus 10 ms of real sleep, give about 4 seconds of
    // looper time before the timeout.
    for (i in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Leaves the process-wide ad and queue state as a fresh start has it, for the tests that follow. */
fun resetSharedState() {
    AdStandIn.showing?.dismiss()
    // Runs the callbacks the dismissal posted before the singleton's fields are reset.
    shadowOf(Looper.getMainLooper()).idle()
    // With the loaded ad, the loading flag and the last show time cleared, the next test's init
    // loads an ad afresh.
    AdmobInterstitialAdSingle.mInterstitialAd = null
    AdmobInterstitialAdSingle.mAdIsLoading = false
    AdmobInterstitialAdSingle.lastShowTime = 0
    QueueSingleton.getInstance(QueueType.YT).clear()
}

/**
 * Counts only exact POST /91/ entries, over a copy of the request log.
 */
fun feedRequests() = StubServer.requests.toList().count { it == "POST /91/" }

fun openTopTab(): HomeProFragment {
    // Cleared first, so feedRequests() counts only requests made from here on.
    StubServer.requests.clear()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.naviBottom.selectedItemId = R.id.tab_top
    var fragment: HomeProFragment? = null
    waitUntil {
        fragment = main.supportFragmentManager.fragments.filterIsInstance<HomeProFragment>().firstOrNull()
        // The fragment must exist and also have its view binding before it is returned.
        fragment?._binding != null
    }
    return fragment!!
}

fun click(rv: RecyclerView, position: Int, id: Int = 0) {
    // Scrolling first makes the row's view holder exist; an off-screen position has none.
    rv.scrollToPosition(position)
    waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
    val view = rv.findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == 0) view else view.findViewById<View>(id)!!).performClick()
    // Runs the work the click posted, such as started activities or shown dialogs.
    shadowOf(Looper.getMainLooper()).idle()
}

fun next(from: Activity, target: Class<*>): Intent {
    // When nothing was started the intent is null, and the test fails at intent.component.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(target.name, intent.component!!.className)
    return intent
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HomeProFragmentTest {
    @After
    fun tearDown() = resetSharedState()


    @Test
    fun topTabShowsTheFeedAndPagesUntilThePagesEnd() {
        val fragment = openTopTab()
        val rv = fragment._binding!!.rvContent
        val adapter = rv.adapter as GroupieAdapter
        waitUntil { adapter.itemCount > 0 }
        // Page 1: two modules, each a title and its tiles (8 videos, 4 playlists).
        assertTrue(adapter.getItem(0) is HomeTopTitleItem)
        // Page 1 indexes: 0 is a title, 1–8 are videos, 9 is a title and 10–13 are playlists, 14
        // items in all.
        assertTrue((1..8).all { adapter.getItem(it) is HomeVideoItem })
        assertTrue(adapter.getItem(9) is HomeTopTitleItem)
        assertTrue((10..13).all { adapter.getItem(it) is HomePlaylistBeanItem })

        // Scrolling to the end asks for the next page, which is appended; page 4 is past the
        // last page, adds nothing and ends the paging.
        while (feedRequests() < 4) {
            // Each round waits for a new request and for the loading view to hide, so the next
            // scroll starts only after the previous page is in.
            val before = feedRequests()
            rv.scrollToPosition(adapter.itemCount - 1)
            waitUntil { feedRequests() > before && fragment._binding!!.loadingLayout.root.visibility == View.GONE }
        }
        // Page 1 gives 14 items, page 2 adds 7 and page 3 adds 9, so 30 items in all; the fourth
        // request adds none, and index 29, the last, is a video.
        assertEquals(14 + 7 + 9, adapter.itemCount)
        assertTrue(adapter.getItem(29) is HomeVideoItem)
        val before = feedRequests()
        // Scrolling away and back to the end would request again if paging were still on; 300 ms
        // later the count is unchanged.
        rv.scrollToPosition(0)
        rv.scrollToPosition(adapter.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(before, feedRequests())
    }

    @Test
    fun aFailedFeedRequestHidesTheLoadingViewAndSaysSo() {
        // Port 0 gets a free port, which is closed again when use returns, so the feed request
        // cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        ProServer.homeUrl = "http://127.0.0.1:$closedPort/91/"
        val fragment = openTopTab()
        waitUntil { fragment._binding!!.loadingLayout.root.visibility == View.GONE }
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text
        assertEquals(fragment.getString(R.string.top_load_error), message)
        // Nothing is added to the list when the request fails.
        assertEquals(0, fragment._binding!!.rvContent.adapter!!.itemCount)
    }

    @Test
    fun eachSectionKindOpensItsTarget() {
        val fragment = openTopTab()
        val main = fragment.requireActivity()
        val rv = fragment._binding!!.rvContent
        waitUntil { feedRequests() >= 2 && fragment._binding!!.loadingLayout.root.visibility == View.GONE }
        ShadowSettings.setCanDrawOverlays(true)
        // Set before init, as ProGenresPlaylistActTest also does; resetSharedState puts it back to
        // 0.
        AdmobInterstitialAdSingle.lastShowTime = 1
        AdmobInterstitialAdSingle.init(main)
        // The charts click below expects the interstitial, so an ad must be loaded first.
        waitUntil { AdmobInterstitialAdSingle.mInterstitialAd != null }

        // A video tile plays its section, as the queue, from that video; its "more" opens the sheet.
        click(rv, 2)
        // The whole 8-video section becomes the queue, and the started service gets the clicked
        // tile's video, the second one, at position 2.
        assertEquals(8, QueueSingleton.getInstance(QueueType.YT).queueList.size)
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("vid00000002", play.getParcelableExtra<MusicBean>("MusicBean")!!.video_id)
        // The same row's fl_more child opens the BottomVideoMoreDialog tagged "more".
        click(rv, 2, R.id.fl_more)
        assertTrue(main.supportFragmentManager.findFragmentByTag("more") is BottomVideoMoreDialog)

        // The video section's "more" and a playlist tile open that playlist's videos.
        click(rv, 0, R.id.fl_more)
        // Position 0 is the video module's title; its fl_more opens ProVideoListAct with that
        // module's playlist.
        assertEquals("PLpop0001", next(main, ProVideoListAct::class.java).getStringExtra("playlistId"))
        // Position 11 is the second of the playlist tiles at 10–13.
        click(rv, 11)
        assertEquals("PLrock0002", next(main, ProVideoListAct::class.java).getStringExtra("playlistId"))

        // The charts module's "more": the interstitial and the charts screen.
        click(rv, 9, R.id.fl_more)
        val charts = next(main, ProTopChartsPlaylistAct::class.java)
        assertEquals("charts_playlists", charts.getParcelableExtra<HomeProRootBean.ProHomeItemData>("ProHomeItemData")!!.secname)
        // The interstitial is up along with the charts screen; it is dismissed before the next
        // clicks.
        assertTrue(AdStandIn.showing != null)
        AdStandIn.showing!!.dismiss()

        // Page 2: a category tile opens its playlists, the category and playlist modules' "more"
        // open "see all".
        click(rv, 15)
        assertEquals("mood", next(main, ProGenresPlaylistAct::class.java).getParcelableExtra<PlaylistBean>("PlaylistBean")!!.api_value)
        click(rv, 14, R.id.fl_more)
        assertEquals("Genres", next(main, ProPlaylistAct::class.java).getParcelableExtra<HomeProRootBean.ProHomeItemData>("ProHomeItemData")!!.name)
        click(rv, 18, R.id.fl_more)
        assertEquals("Evening Picks", next(main, ProPlaylistAct::class.java).getParcelableExtra<HomeProRootBean.ProHomeItemData>("ProHomeItemData")!!.name)
    }
}
