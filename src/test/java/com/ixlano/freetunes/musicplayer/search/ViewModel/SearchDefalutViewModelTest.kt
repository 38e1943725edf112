/*
 * Runs SearchDefalutViewModel over a SearchHisRepository on DbTest's database and checks how saved
 * queries appear in hislist. Each insert is awaited before the next one is made, so the history
 * order follows the order of the calls.
 */
package com.ixlano.freetunes.musicplayer.search.ViewModel

import android.app.Application
import com.ixlano.freetunes.musicplayer.db.DbTest
import com.ixlano.freetunes.musicplayer.search.data.SearchHisRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchDefalutViewModelTest : DbTest() {

    /**
     * Waits for a hislist value whose words satisfy ok and returns those words, so each assertion
     * sees the state after the preceding call.
     */
    private fun words(vm: SearchDefalutViewModel, ok: (List<String>) -> Boolean = { true }) =
        vm.hislist.await { list -> ok(list.map { it.search_history }) }.map { it.search_history }

    /** The search screen saves each query, lists the history newest first and clears it. */
    @Test
    fun savesListsAndClearsHistory() {
        val vm = SearchDefalutViewModel(SearchHisRepository(db.SearchDao()))
        vm.insertHis("lofi")
        words(vm) { it == listOf("lofi") }
        vm.insertHis("jazz")
        assertEquals(listOf("jazz", "lofi"), words(vm) { it.size == 2 })
        vm.deleteallHis()
        assertEquals(emptyList<String>(), words(vm) { it.isEmpty() })
    }

    /** A repeated query moves to the top without a copy, and only the newest 10 are listed. */
    @Test
    fun keepsTenNewestWithoutDuplicates() {
        val vm = SearchDefalutViewModel(SearchHisRepository(db.SearchDao()))
        for (i in 1..12) {
            vm.insertHis("q$i")
            words(vm) { it.firstOrNull() == "q$i" }
        }
        vm.insertHis("q5")
        val list = words(vm) { it.firstOrNull() == "q5" }
        // Twelve queries, then q5 again. q5 leaves its old place and moves to the top, q12 down to
        // q6 follow, then q4 and q3. q2 and q1 fall outside the ten newest.
        assertEquals(listOf("q5", "q12", "q11", "q10", "q9", "q8", "q7", "q6", "q4", "q3"), list)
    }
}
