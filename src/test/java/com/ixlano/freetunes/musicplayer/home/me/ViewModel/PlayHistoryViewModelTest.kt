package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.DBUserHelper
import com.ixlano.freetunes.musicplayer.db.DbTest
import com.ixlano.freetunes.musicplayer.home.me.data.PlayHistoryRepository
import com.ixlano.freetunes.musicplayer.main.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PlayHistoryViewModelTest : DbTest() {

    /** Played items are recorded per kind; one played again moves to the top of its list. */
    @Test
    fun recordsPlaysNewestFirstPerKind() {
        // The DAO DBUserHelper holds is the one the app's graph hands to the history screens.
        val vm = PlayHistoryViewModel(PlayHistoryRepository(DBUserHelper.playHistoryDao))
        fun play(type: Int, id: String) = runBlocking { // the steps RadioPlayer.start takes
            if (DBUserHelper.playHistoryCount(MusicBean(video_id = id)) > 0) DBUserHelper.deletePlayHistoryById(id)
            DBUserHelper.insertPLayHistory(type, MusicBean(video_id = id, title = "t$id", duration = 90))
        }
        play(2, "h-s1")
        play(2, "h-s2")
        play(1, "h-m1")
        play(2, "h-s1")
        fun ids(type: Int, n: Int) = vm.getPlayHistory(type)
            .await { l -> l.count { it.video_id!!.startsWith("h-") } == n }
            .map { it.video_id }.filter { it!!.startsWith("h-") }
        assertEquals(listOf("h-s1", "h-s2"), ids(2, 2))
        assertEquals(listOf("h-m1"), ids(1, 1))
        assertEquals("th-s1", vm.getPlayHistory(2).await { it.isNotEmpty() }[0].title)
    }
}
