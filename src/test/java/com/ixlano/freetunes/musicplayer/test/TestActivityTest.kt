/*
 * Types into the test activity's search field and checks that suggestions fetched from StubServer
 * fill its dropdown adapter, and that a search action closes the popup.
 */
package com.ixlano.freetunes.musicplayer.test

import android.view.inputmethod.EditorInfo
import com.ixlano.freetunes.musicplayer.radioplayer.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @Test
    fun typingFillsTheSuggestionsFromTheStandInAndSearchClosesThem() {
        val act = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val field = act.binding.autocompleteCountry
        field.setText("e")
        // Waits until the asynchronous fetch has filled the adapter with ten entries; the !! on
        // the next line relies on that.
        waitFor { act.searchAdapter?.count == 10 }
        val adapter = act.searchAdapter!!
        val items = (0 until adapter.count).map { adapter.getItem(it)!! }
        assertTrue(items[0].startsWith("e") && items.all { it.contains("e") })
        // StubServer's recorded request line shows that the typed text was sent as the q
        // parameter.
        assertTrue(StubServer.requests.any { it.startsWith("GET /complete/search?client=youtube&q=e&") })
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(field.isPopupShowing)
    }
}
