/*
 * Exercises the search screen through its UI, launched from MainActivity's search bar, with
 * network calls answered by StubServer, whose request log the tests inspect. Each test opens
 * SearchBaseActivity and then drives the query field, the popular and history tags, the result
 * tabs and their rows. It waits on the main looper while the fragment container switches between
 * SearchDefaultFragment and SearchResultFragment. Setting SearchRoutes.fail makes searches end in
 * an error state. The database instance, the BASE_KEY9 preference and the request log are reset
 * around each test, so history and requests from one test do not reach the next.
 */
package com.ixlano.freetunes.musicplayer.search.ui

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.widget.views.MultiStateView.ViewState
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.db.AppDatabase
import com.ixlano.freetunes.musicplayer.download.VideoDownloadUtils
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import com.lanlevan.downlib.core.DownloadStartAct
import com.xmuisc.freetunes.musicplayer.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stub.server.SearchRoutes
import stub.server.StubServer

/** The search screen as a user reaches it from the main screen's search bar, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    @Before
    fun fresh() {
        AppDatabase.instance = null
        // The config entry is stored before any activity is built, so it is already in place when
        // MainActivity starts.
        SuperSp.sharedPreferences.edit().putString("BASE_KEY9", StubServer.catalogue["config"].toString()).commit()
        // Clearing the log makes the none and any checks on requests refer only to this test.
        StubServer.requests.clear()
    }

    @After
    fun reset() {
        // fail is shared static state. Resetting it keeps an error test from affecting later
        // tests.
        SearchRoutes.fail = false
        AppDatabase.instance = null
    }

    /**
     * Idles the looper 50 ms a turn and then checks done, for at most 300 turns before failing.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The search bar click starts SearchBaseActivity from main, and that intent is replayed to
     * build the screen.
     */
    private fun openSearch(): SearchBaseActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.topSearch.rlSearch.performClick()
        return Robolectric.buildActivity(SearchBaseActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Gives SearchDefaultFragment while idle and SearchResultFragment after a search.
     */
    private fun SearchBaseActivity.page() = supportFragmentManager.findFragmentById(R.id.search_fragment_container)

    /**
     * ViewPager2's FragmentStateAdapter tags each tab's fragment f plus its position. A tab that
     * has not been created yet gives null, which is why callers use as?.
     */
    private fun SearchBaseActivity.tab(i: Int) = (page() as SearchResultFragment).childFragmentManager.findFragmentByTag("f$i")

    /**
     * Reads the texts of the tag views in the history or popular flow layout, in display order.
     */
    private fun SearchDefaultFragment.tags(history: Boolean) =
        (if (history) binding.flowHistory else binding.flowPopular).let { f -> (0 until f.childCount).map { (f.getChildAt(it) as TextView).text.toString() } }

    /**
     * Throws if row i is not laid out, so call it only after the adapter has items.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun typingSuggestsPickingSearchesEmptyRunsNothingBackClears() {
        val search = openSearch()
        val field = search.binding.topSearch.icSearchText
        // A search with an empty field stays on the default page and sends no results request.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.page() is SearchDefaultFragment }
        assertTrue(search.page() is SearchDefaultFragment)
        assertTrue(StubServer.requests.none { it.startsWith("GET /results") })

        field.setText("mid")
        // Typing mid requests completions with q=mid, and the single suggestion is midnight drive.
        waitFor { search.searchAdapter?.count == 1 }
        assertEquals("midnight drive", search.searchAdapter!!.getItem(0))
        assertTrue(StubServer.requests.any { it.startsWith("GET /complete/search?client=youtube&q=mid&") })
        field.setText("midnight drive")
        // Picking suggestion 0 searches the field's text; the result is logged as user_search.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        waitFor { (search.tab(0) as? VideoSearchFragment)?.adapter?.itemCount == 1 }
        assertEquals("Midnight Drive", (search.tab(0) as VideoSearchFragment).adapter.currentList[0].title)
        assertEquals("user_search", FirebaseAnalytics.events.last { it.first == "user_search" }.first)

        // The first back clears the field and returns to the default page, which now lists the
        // query in history. The second back finishes the activity.
        search.onBackPressed()
        assertEquals("", field.text.toString())
        waitFor { search.page() is SearchDefaultFragment && (search.page() as SearchDefaultFragment).mHistoryList.isNotEmpty() }
        assertEquals(listOf("midnight drive"), (search.page() as SearchDefaultFragment).mHistoryList)
        search.onBackPressed()
        assertTrue(search.isFinishing)
    }

    @Test
    fun popularAndHistoryTagsSearchAndClearEmptiesHistory() {
        val search = openSearch()
        waitFor { search.page() is SearchDefaultFragment }
        val home = search.page() as SearchDefaultFragment
        // Four popular tags appear in this order. The history block stays hidden until something
        // has been searched.
        assertEquals(listOf("pop", "rock", "jazz", "chill"), home.tags(history = false))
        assertEquals(View.GONE, home.binding.llHistory.visibility)

        // Index 3 is chill. Tapping it fills the field and searches, which gives five video rows.
        home.binding.flowPopular.getChildAt(3).performClick()
        assertEquals("chill", search.binding.topSearch.icSearchText.text.toString())
        waitFor { (search.tab(0) as? VideoSearchFragment)?.adapter?.itemCount == 5 }
        search.onBackPressed()
        // Back must return to the same default fragment instance, which now lists chill in its
        // history.
        waitFor { search.page() === home && home.tags(history = true) == listOf("chill") }

        home.binding.flowHistory.getChildAt(0).performClick()
        waitFor { search.page() is SearchResultFragment }
        search.onBackPressed()
        waitFor { search.page() === home }
        // Clear must empty both the shown tags and the view model's hislist before the block is
        // hidden.
        home.binding.tvClear.performClick()
        waitFor { home.tags(history = true).isEmpty() && home.mSearchDefaultViewModel.hislist.value?.isEmpty() == true }
        assertEquals(View.GONE, home.binding.llHistory.visibility)
    }

    @Test
    fun videoResultsPageOnAndRowsPlayOpenMoreAndDownload() {
        ShadowSettings.setCanDrawOverlays(true)
        val search = openSearch()
        // startSearch bypasses the field. The query Pop is sent as pop in the results request
        // checked below.
        search.startSearch("Pop")
        // Eight rows need both the first results page and the POST for the next page, and both are
        // checked in the request log.
        waitFor { (search.tab(0) as? VideoSearchFragment)?.adapter?.itemCount == 8 }
        val videos = search.tab(0) as VideoSearchFragment
        assertEquals(ViewState.CONTENT, videos.binding.stateLayout.viewState)
        assertTrue(StubServer.requests.any { it.startsWith("GET /results?&search_query=pop&pbj=1") })
        assertTrue(StubServer.requests.any { it == "POST /youtubei/v1/search?&key=${SearchRoutes.API_KEY}" })

        val list = videos.binding.recSearchResult
        // Row 1 plays vid00000002 through YTMusicService, which is started from the application
        // context.
        list.row(1).performClick()
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(YTMusicService::class.java.name, play.component!!.className)
        assertEquals("vid00000002", play.getParcelableExtra<MusicBean>("MusicBean")!!.video_id)

        list.row(0).findViewById<View>(R.id.rl_more)!!.performClick()
        waitFor { search.supportFragmentManager.findFragmentByTag("more") != null }

        val download = list.row(0).findViewById<View>(R.id.rl_download)!!
        // The download button must be visible. Clicking it opens DownloadStartAct with row 0's
        // video id.
        assertEquals(View.VISIBLE, download.visibility)
        download.performClick()
        val start = shadowOf(search).nextStartedActivity
        assertEquals(DownloadStartAct::class.java.name, start.component!!.className)
        assertEquals("vid00000001", start.getStringExtra("video_id"))
    }

    @Test
    fun playlistResultsOpenThePlaylist() {
        val search = openSearch()
        search.startSearch("pop")
        waitFor { search.page() is SearchResultFragment && search.page()!!.view != null }
        (search.page() as SearchResultFragment).view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.search_pager)!!.currentItem = 1
        // Switching the pager to item 1 brings up the playlist tab, so tab(1) can be found by its
        // tag.
        waitFor { (search.tab(1) as? VideoListSearchFragment)?.adapter?.itemCount == 1 }
        val lists = search.tab(1) as VideoListSearchFragment
        val row = lists.binding.recSearchResult.row(0)
        assertEquals("Pop Hits", row.findViewById<TextView>(R.id.tv_songlist_sheet_title)!!.text.toString())
        assertEquals("Summer Breeze", row.findViewById<TextView>(R.id.tv_songlist_sheet_des)!!.text.toString())
        // A playlist search adds the sp filter to the results request.
        assertTrue(StubServer.requests.any { it.contains("search_query=pop&sp=EgIQAw%253D%253D&pbj=1") })

        row.performClick()
        val open = shadowOf(search).nextStartedActivity
        assertEquals(TopVideoListAct::class.java.name, open.component!!.className)
        // The playlist is passed as a PlaylistBean parcelable, and click_list records the row
        // position as the string 0.
        assertEquals("PLpop0001", open.getParcelableExtra<PlaylistBean>("PlaylistBean")!!.playlistId)
        val event = FirebaseAnalytics.events.last { it.first == "click_list" }
        assertEquals("0", event.second!!.getString("position"))
    }

    @Test
    fun anErrorShowsRetryAndRetryRunsTheSearchAgain() {
        val search = openSearch()
        // fail is set only after the screen opens, so the search itself is what errors.
        SearchRoutes.fail = true
        search.startSearch("rock")
        waitFor { (search.tab(0) as? VideoSearchFragment)?.binding?.stateLayout?.viewState == ViewState.ERROR }
        val videos = search.tab(0) as VideoSearchFragment
        assertEquals(search.getString(R.string.search_error_retry), videos.binding.stateLayout.messageView.text.toString())

        // Clearing fail before clicking the retry message lets the rerun succeed. The CONTENT
        // state and these five ids show that the retry loaded the list.
        SearchRoutes.fail = false
        videos.binding.stateLayout.messageView.performClick()
        waitFor { videos.binding.stateLayout.viewState == ViewState.CONTENT }
        assertEquals(listOf("vid00000005", "vid00000006", "vid00000007", "vid00000008", "vid00000009"),
            videos.adapter.currentList.take(5).map { it.video_id })
    }
}
