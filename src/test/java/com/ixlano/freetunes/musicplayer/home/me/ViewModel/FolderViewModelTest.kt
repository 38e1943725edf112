/*
 * Exercises the folder and folder-item view models against the database that DbTest provides, and
 * reads the results back through the DAOs rather than through the view models. Every write goes
 * through a view model. Each check then waits with await for a list that passes a predicate, so
 * inserts and deletes are seen once they land. The database starts with one seeded folder,
 * "Favorites ♥", which the "history" list includes and the "favorite" list leaves out.
 */
package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import android.app.Application
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.db.DbTest
import com.ixlano.freetunes.musicplayer.home.me.data.FolderItemRepository
import com.ixlano.freetunes.musicplayer.home.me.data.FolderRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderViewModelTest : DbTest() {
    /**
     * Built lazily, on first use inside a test, so it wraps whatever db DbTest holds at that
     * moment.
     */
    private val folders by lazy { FolderViewModel(FolderRepository(db.FolerDao())) }
    /**
     * The item repository gets the folder DAO as well; the favourite lookup test below builds its
     * own repository from the same two DAOs.
     */
    private val items by lazy { FolderItemViewModel(FolderItemRepository(db.FolderItemDao(), db.FolerDao())) }

    // The lists as the Me tab ("history") and the manage screen ("favorite") ask for them.
    private fun meList(ok: (List<FolderBean>) -> Boolean) =
        folders.repository.folderDao.getFolderList("history").await(ok)
    /**
     * With Favorites, Road and Top 50 stored, meList returns three folders and manageList returns
     * two, because the seeded favourites are left out.
     */
    private fun manageList(ok: (List<FolderBean>) -> Boolean) =
        folders.repository.folderDao.getFolderList("favorite").await(ok)

    /**
     * Throws NoSuchElementException, failing the test, when no folder has that name.
     */
    private fun List<FolderBean>.named(name: String) = first { it.folder_name == name }

    /**
     * Positional bean: title "t<id>", cover "cover-<id>", the time as text in third place, then
     * the folder id and the video id; the tests rely on the time to order songs newest first.
     */
    private fun song(folderId: Int, id: String, time: Long) =
        FolderItemBean("t$id", "cover-$id", time.toString(), "", "", "", "", "", "", folderId, id, 60, "", 0, 0, "")

    /** User and online folders are created, listed and deleted as the Me and manage screens do. */
    @Test
    fun createsListsAndDeletesFolders() {
        // Four folders are expected below: the seeded favourites plus the user, online and pro
        // folders made here.
        folders.createUserFolder(FolderBean(folder_name = "Road", folder_type = "user", usa_id = 1, utc_time = "1"))
        val online = PlaylistBean(title = "Top 50", thumbnail = "top.png", playlistId = "PL1", views = "9", count = "50")
        folders.createOnlineFolder(online)
        folders.createOnlineFolderPro(online.copy(title = "Pro", playlistId = "PRO1"))
        val all = meList { it.size == 4 }
        // createOnlineFolder stores type "net" and createOnlineFolderPro stores "pro"; each folder
        // is named after the playlist title.
        assertEquals(mapOf("Favorites ♥" to "favorite", "Road" to "user", "Top 50" to "net", "Pro" to "pro"),
            all.associate { it.folder_name to it.folder_type })
        assertEquals("PL1", all.named("Top 50").playlistId)

        // Deletion by folder id takes a list, so two folders go at once and four become two.
        folders.deleteFolder(arrayListOf(all.named("Road").id, all.named("Pro").id))
        meList { it.size == 2 }
        // Online folders can also be removed by playlist id, which leaves just the seeded
        // favourites.
        folders.deleteFolderByPlaylistId("PL1")
        assertEquals(listOf("Favorites ♥"), meList { it.size == 1 }.map { it.folder_name })
    }

    /** The list shows each folder's newest cover and item count; the manage screen leaves out favourites. */
    @Test
    fun listShowsCoverAndCountAndManageExcludesFavourites() {
        folders.createUserFolder(FolderBean(folder_name = "Road", folder_type = "user", usa_id = 1, utc_time = "1"))
        folders.createOnlineFolder(PlaylistBean(title = "Top 50", thumbnail = "top.png", playlistId = "PL1", views = "9"))
        val road = manageList { it.size == 2 }.named("Road")
        items.addToPlaylist(road, song(road.id, "a", 1000))
        // Waits for the first add to be counted before the second add is made.
        meList { l -> l.any { it.count_local == "1" } }
        items.addToPlaylist(road, song(road.id, "b", 2000))

        val listed = meList { l -> l.any { it.count_local == "2" } }
        // A user folder's cover comes from its newest song: "b" at time 2000 beats "a" at 1000.
        assertEquals("cover-b", listed.named("Road").thumbnail)
        // An online folder keeps its playlist image in thumbnail_path and leaves thumbnail null.
        assertNull(listed.named("Top 50").thumbnail)
        assertEquals("top.png", listed.named("Top 50").thumbnail_path)
        // Counts are strings; the empty favourites folder reports "0".
        assertEquals("0", listed.named("Favorites ♥").count_local)
    }

    /** A song goes into a folder once and can be removed; a favourite is added, found and removed. */
    @Test
    fun playlistItemsAndFavourites() {
        folders.createUserFolder(FolderBean(folder_name = "Road", folder_type = "user", usa_id = 1, utc_time = "1"))
        // Favourites are left out of the manage list, so its only entry is Road.
        val road = manageList { it.size == 1 }[0]
        items.addToPlaylist(road, song(road.id, "a", 1000))
        // Waits for the first add before "a" is added again.
        db.FolderItemDao().getMusicListById(road.id).await { it.size == 1 }
        // Adding "a" again with the later time 3000 does not replace it: the list stays at two and
        // "a" keeps time 1000, so "b" (2000) sorts first.
        items.addToPlaylist(road, song(road.id, "a", 3000))
        items.addToPlaylist(road, song(road.id, "b", 2000))
        val songs = db.FolderItemDao().getMusicListById(road.id).await { it.size == 2 }
        assertEquals(listOf("b", "a"), songs.map { it.mVideoId })
        items.deleteFromFoldList(road.id, "a")
        db.FolderItemDao().getMusicListById(road.id).await { l -> l.map { it.mVideoId } == listOf("b") }

        val music = MusicBean(video_id = "v1", title = "Song", sub_title = "Band", thumbnail = "v1.png")
        val repo = FolderItemRepository(db.FolderItemDao(), db.FolerDao())
        // await { true } takes the first value seen, which is null before any favourite is added.
        assertNull(repo.queryFavVideoById("v1").await { true })
        items.addToFavorite(music)
        val fav = meList { l -> l.named("Favorites ♥").count_local == "1" }.named("Favorites ♥")
        assertEquals("Song", repo.queryFavVideoById("v1").await { true }!!.title)
        // The favourites folder takes its cover from the added song's thumbnail.
        assertEquals("v1.png", fav.thumbnail)
        items.deleteFromFavoriteFoldList(music)
        meList { l -> l.named("Favorites ♥").count_local == "0" }
        assertNull(repo.queryFavVideoById("v1").await { true })
    }

    /** A favourite with no video id is removed again. */
    @Test
    fun favouriteWithNoVideoIdIsRemoved() {
        // Only a title is set; adding still counts the song, and deleting the same bean takes the
        // count back to 0.
        val music = MusicBean(title = "Song")
        items.addToFavorite(music)
        meList { l -> l.named("Favorites ♥").count_local == "1" }
        items.deleteFromFavoriteFoldList(music)
        meList { l -> l.named("Favorites ♥").count_local == "0" }
    }
}
