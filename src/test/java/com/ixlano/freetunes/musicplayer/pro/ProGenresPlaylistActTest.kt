/*
 * Tests ProGenresPlaylistAct, the category screen, launched through its startActivity helper with
 * a PlaylistBean. It shows the interstitial on the way in when one is loaded, pages its playlists
 * with POST /music-api/<api_value>/ requests, and opens a playlist's videos. It uses waitUntil and
 * resetSharedState from HomeProFragmentTest.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.os.Looper
import android.view.View
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeCategorylistBeanItem
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.xwray.groupie.GroupieAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.ads.AdStandIn
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ProGenresPlaylistActTest {
    @After
    fun tearDown() = resetSharedState()


    /**
     * Under Robolectric, startActivity only records an intent on main, so that intent is read back
     * and used to build the screen.
     */
    private fun open(main: MainActivity, apiValue: String, moduleKey: String? = null): ProGenresPlaylistAct {
        // folder_type is always the server-category type here, and moduleKey defaults to null.
        ProGenresPlaylistAct.startActivity(main, PlaylistBean(title = "Category", api_value = apiValue,
            module_key = moduleKey, folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER_CATEGORY))
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ProGenresPlaylistAct::class.java, intent).setup().get()
    }

    /**
     * Counts requests for one api_value path only.
     */
    private fun requests(apiValue: String) = StubServer.requests.toList().count { it == "POST /music-api/$apiValue/" }

    private fun titles(adapter: GroupieAdapter) =
        (0 until adapter.itemCount).map { (adapter.getItem(it) as HomeCategorylistBeanItem).playlistBean.title }

    @Test
    fun categoryPlaylistsOpenAfterTheInterstitialAndPageToTheEnd() {
        StubServer.requests.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The ad is loaded before the screen opens, so that opening it shows the interstitial.
        AdmobInterstitialAdSingle.lastShowTime = 1
        AdmobInterstitialAdSingle.init(main)
        waitUntil { AdmobInterstitialAdSingle.mInterstitialAd != null }

        val act = open(main, "mood")
        assertTrue(AdStandIn.showing != null)
        assertEquals("Category", act.binding.commonTitleBar.tvCenterTitle.text.toString())
        val rv = act.binding.rvContent
        val adapter = rv.adapter as GroupieAdapter
        // Two playlists a page; a page past the last adds nothing and ends the paging.
        while (requests("mood") < 3) {
            val before = requests("mood")
            rv.scrollToPosition(adapter.itemCount - 1)
            waitUntil { requests("mood") > before && act.binding.loadingLayout.root.visibility == View.GONE }
        }
        // Four titles in page order: page 1's two, then page 2's.
        assertEquals(listOf("Pop Hits", "Rock Classics", "Chill Evening", "Jazz Nights"), titles(adapter))
        // Scrolling away and back to index 3, the last, would request again if paging were still
        // on; the count stays at 3.
        rv.scrollToPosition(0)
        rv.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(3, requests("mood"))

        // A tile opens that playlist's videos; back closes the screen.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(ProVideoListAct::class.java.name, next.component!!.className)
        assertEquals("PLrock0002", next.getStringExtra("playlistId"))
        act.binding.commonTitleBar.llBack.performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun aModuleCategoryReadsTheNewModuleList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With module key "new" the screen reads the new-module list, which holds only Jazz Nights
        // for jazz.
        val act = open(main, "jazz", "new")
        val adapter = act.binding.rvContent.adapter as GroupieAdapter
        waitUntil { adapter.itemCount > 0 }
        assertEquals(listOf("Jazz Nights"), titles(adapter))
    }
}
