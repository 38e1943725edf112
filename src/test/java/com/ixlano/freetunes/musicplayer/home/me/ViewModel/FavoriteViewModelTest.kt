/*
 * Checks the two favourite view models against the real database that DbTest rebuilds for each
 * test. The artist model reports every insert and delete through DBCallBack, and a delete that
 * finds nothing reports error. The radio model reports nothing, so its results are read back
 * through the DAO's LiveData with await until the expected rows appear.
 */
package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import android.app.Application
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.DBCallBack
import com.ixlano.freetunes.musicplayer.db.DbTest
import com.ixlano.freetunes.musicplayer.home.me.data.FavoriteRadioRepository
import com.ixlano.freetunes.musicplayer.home.me.data.FavoriteSingerRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteViewModelTest : DbTest() {

    /** Favourite artists are added, listed and removed, each outcome reported through DBCallBack. */
    @Test
    fun favouriteArtistsReportSuccessAndError() {
        val vm = FavoriteSingerViewModel(FavoriteSingerRepository(db.FavSingerDao()))
        val results = ArrayList<String>()
        // Collects outcomes in call order, so a single list checks both which callback ran and the
        // order.
        val callBack = object : DBCallBack {
            override fun success() { results.add("success") }
            override fun error() { results.add("error") }
        }
        vm.insert(ArtistBean(name = "Coastline", id = "art01", thumbnail = "c.png"), callBack)
        // The callback fires off the main thread, so the test polls until the first result
        // arrives.
        waitFor { results.size == 1 }
        val list = vm.repository.favoriteSingerDao.getAllFavoriteSinger().await { it.size == 1 }
        // The artist's id "art01" is stored in the top_song field of the favourite-singer row.
        assertEquals("art01", list[0].top_song)
        vm.deleteByName("Coastline", callBack)
        waitFor { results.size == 2 }
        // A second delete of the same name finds no row and reports error.
        vm.deleteByName("Coastline", callBack)
        waitFor { results.size == 3 }
        assertEquals(listOf("success", "success", "error"), results)
        // The list must end empty after the one successful delete.
        vm.repository.favoriteSingerDao.getAllFavoriteSinger().await { it.isEmpty() }
    }

    /** Favourite radios are added, listed newest first and removed by stream id. */
    @Test
    fun favouriteRadiosAddListRemove() {
        val vm = FavoriteRadioViewModel(FavoriteRadioRepository(db.FavRadioDao()))
        vm.insertFavradio(MusicBean(video_id = "http://127.0.0.1/s1", title = "Jazz FM"))
        vm.repository.favoriteRadioDao.getAllFavoriteRadio().await { it.size == 1 }
        vm.insertFavradio(MusicBean(video_id = "http://127.0.0.1/s2", title = "Rock FM"))
        val list = vm.repository.favoriteRadioDao.getAllFavoriteRadio().await { it.size == 2 }
        // Listed newest first: Rock FM, added second, comes before Jazz FM.
        assertEquals(listOf("Rock FM", "Jazz FM"), list.map { it.title })
        vm.deleteById("http://127.0.0.1/s2")
        // The test waits for the id query to come back empty, so the deletion has landed before
        // the full list is checked.
        vm.repository.favoriteRadioDao.queryFavoriteRadioByID("http://127.0.0.1/s2").await { it.isEmpty() }
        assertEquals(listOf("Jazz FM"), vm.repository.favoriteRadioDao.getAllFavoriteRadio().await { it.size == 1 }.map { it.title })
    }
}
