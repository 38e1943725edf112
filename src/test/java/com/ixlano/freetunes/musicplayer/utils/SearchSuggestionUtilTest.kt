/*
 * Calls the suggestion fetcher directly and turns its callback into a return value, so the test
 * can block on one request at a time.
 */
package com.ixlano.freetunes.musicplayer.utils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SearchSuggestionUtilTest {

    private fun fetch(text: String): List<String>? {
        // The latch holds the caller until the callback runs or three seconds pass. On a timeout,
        // got stays null, which is how an answer that never calls back shows up.
        val done = CountDownLatch(1)
        var got: List<String>? = null
        SearchSuggestionUtil.fetchSuggestionData(text) { got = it; done.countDown() }
        done.await(3, TimeUnit.SECONDS)
        return got
    }

    /** The JSONP's entries are read in order, at most 10; an answer with none calls nothing. */
    @Test
    fun readsAtMostTenSuggestionsAndNoneCallsNothing() {
        val list = fetch("e")!!
        assertEquals(10, list.size)
        assertTrue(list[0].startsWith("e"))
        assertFalse(list.any { !it.contains("e") })
        assertEquals(null, fetch("zzz"))
        // The request for zzz was still sent, so the null comes from the answer's content and not
        // from a missing request.
        assertTrue(StubServer.requests.any { it.startsWith("GET /complete/search?client=youtube&q=zzz&jsonp=") })
    }
}
