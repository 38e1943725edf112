package com.ixlano.freetunes.musicplayer.db

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.bean.SearchHisBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Base of the database tests: each test builds the app's real database file afresh (the singleton
 * outlives a Robolectric test; an earlier one is left open for objects that still hold its DAOs).
 */
abstract class DbTest {
    val db: AppDatabase by lazy { AppDatabase.getInstance(RuntimeEnvironment.getApplication()) }

    @Before
    @After
    fun forgetDb() {
        AppDatabase.instance = null
    }

    /** Runs the main looper until [done] holds (the IO work and the LiveData posts are real threads). */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The first value of this LiveData that satisfies [ok], observed as a screen would. */
    fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        val seen = ArrayList<T>()
        val observer = androidx.lifecycle.Observer<T> { seen.add(it) }
        observeForever(observer)
        try {
            waitFor { seen.any(ok) }
        } catch (e: AssertionError) {
            throw AssertionError("no value matched; last: ${seen.lastOrNull()}")
        } finally {
            removeObserver(observer)
        }
        return seen.first(ok)
    }
}

/** The DAOs' writes as their interfaces declare them: a row saved again under its key replaces the old one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest : DbTest() {
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /** The first column of each row that [sql] returns. */
    private fun column(sql: String) = io {
        db.query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    private fun item(title: String) = FolderItemBean(title, "", "1", "", "", "", "", "", "", 1, "v1", 60, "", 0, 0, "")

    @Test
    fun favouriteRadioSavedAgainIsReplaced() {
        io { db.FavRadioDao().insert(FavoriteRadioBean(video_id = "r1", title = "Jazz", uid = 3)) }
        io { db.FavRadioDao().insert(FavoriteRadioBean(video_id = "r1", title = "Jazz FM", uid = 3)) }
        assertEquals(listOf("Jazz FM"), column("select title from Favorite_Radio"))
    }

    @Test
    fun favouriteSingerSavedAgainIsReplaced() {
        io { db.FavSingerDao().insert(FavoriteSingerBean(name = "Coast", uid = 3)) }
        io { db.FavSingerDao().insert(FavoriteSingerBean(name = "Coastline", uid = 3)) }
        assertEquals(listOf("Coastline"), column("select name from Favorite_Singer"))
    }

    @Test
    fun folderAndItemSavedAgainAreReplaced() {
        io { db.FolerDao().createFolder(FolderBean(folder_name = "Road", folder_type = "user", id = 5)) }
        io { db.FolerDao().createFolder(FolderBean(folder_name = "Road trip", folder_type = "user", id = 5)) }
        assertEquals(listOf("Road trip"), column("select f_name from FOLDER where id = 5"))
        io { db.FolderItemDao().addToFolder(item("Song")) }
        io { db.FolderItemDao().addToFolder(item("Song (live)")) }
        assertEquals(listOf("Song (live)"), column("select title from FOLDER_ITEM"))
    }

    @Test
    fun historySavedAgainIsReplaced() {
        io { db.PlayHisDao().insert(PlayHisBean(video_id = "v1", title = "Song", type = 2, uid = 4)) }
        io { db.PlayHisDao().insert(PlayHisBean(video_id = "v1", title = "Song (live)", type = 2, uid = 4)) }
        assertEquals(listOf("Song (live)"), column("select title from Play_History"))
        io { db.SearchDao().insert(SearchHisBean("lofi", 2)) }
        io { db.SearchDao().insert(SearchHisBean("lofi beats", 2)) }
        assertEquals(listOf("lofi beats"), column("select search_history from Search_History"))
    }
}
