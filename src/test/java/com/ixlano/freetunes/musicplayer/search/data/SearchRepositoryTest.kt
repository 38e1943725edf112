package com.ixlano.freetunes.musicplayer.search.data

import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.search.api.SearchServiceModule
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.SearchRoutes
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    /**
     * Runs [action] and returns the next SUCCESS list this LiveData gives; without an action, a
     * search's list that came before this call counts too.
     */
    private fun <T> LiveData<Resource<List<T>>>.after(action: (() -> Unit)? = null): List<T> {
        var got: List<T>? = null
        val observer = androidx.lifecycle.Observer<Resource<List<T>>> { if (it.status == Resource.Status.SUCCESS) got = ArrayList(it.data!!) }
        shadowOf(Looper.getMainLooper()).idle()
        observeForever(observer)
        if (action != null) {
            got = null
            action()
        }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            got?.let { removeObserver(observer); return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun posts() = StubServer.requests.count { it.startsWith("POST /youtubei/v1/search") }

    /**
     * Pages follow the token with the key the first page stored, stop after the last page, and a
     * new search (words with spaces) replaces the results instead of adding to them.
     */
    @Test
    fun pagesByTokenStopsAtTheEndAndANewSearchStartsOver() {
        SuperSp.sharedPreferences.edit().remove("BASE_KEY2").commit()
        val m = SearchServiceModule()
        val repo = SearchRepository(m.provideSearchService(), m.provideNextSearchService())
        val live = repo.searchvideo("pop")
        assertEquals(5, live.after().size)
        assertEquals(SearchRoutes.API_KEY, SuperSp.sharedPreferences.getString("BASE_KEY2", null))

        val all = live.after { repo.requestMore("pop", "search_video") }
        assertEquals((1..8).map { "vid0000000$it" }, all.map { it.video_id })
        val sent = posts()
        repo.requestMore("pop", "search_video")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(sent, posts())

        assertEquals(listOf("Summer Breeze"), live.after { repo.searchvideo("Summer Breeze") }.map { it.title })
        val lists = repo.searchvideolist("Rock Classics")
        assertEquals(listOf("PLrock0002"), lists.after().map { it.playlistId })
    }

    /** A playlist search between a video search and its next page leaves the video paging alone. */
    @Test
    fun aPlaylistSearchKeepsTheVideoPaging() {
        val m = SearchServiceModule()
        val repo = SearchRepository(m.provideSearchService(), m.provideNextSearchService())
        val live = repo.searchvideo("pop")
        assertEquals(5, live.after().size)
        assertEquals(listOf("PLpop0001"), repo.searchvideolist("pop").after().map { it.playlistId })
        assertEquals(8, live.after { repo.requestMore("pop", "search_video") }.size)
    }
}
