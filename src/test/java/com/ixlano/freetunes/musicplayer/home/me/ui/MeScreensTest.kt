/*
 * Drives the Me tab and the screens it opens under Robolectric, on the database DbTest provides,
 * and checks what each list shows and what each tap starts. Rows are written straight through the
 * DAOs on the IO dispatcher. Screens are then built with Robolectric and polled with until, which
 * advances the main looper in 20 ms steps until a condition holds. Started activities and services
 * are read back from the application shadow, and play order from the YT queue singleton. Dialogs
 * are found by fragment tag, and some tests recreate the activity to check that restored dialogs
 * still behave.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.RLocalMusicActivity
import com.ixlano.freetunes.musicplayer.act.ArtistDetailAct
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.databinding.FragmentUIHistoryBinding
import com.ixlano.freetunes.musicplayer.db.DbTest
import com.ixlano.freetunes.musicplayer.dialog.AddToPlaylistDialog
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.dialog.CreateFolderDialog
import com.ixlano.freetunes.musicplayer.home.me.holder.MyPlayListViewHolder
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import com.xmuisc.freetunes.musicplayer.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stub.ads.AdStandIn

/** The Me tab and the screens it opens, on the app's real database (folder ids count up from the seeded favourites, 1). */
@RunWith(RobolectricTestRunner::class)
class MeScreensTest : DbTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test starts with overlay drawing permitted in Robolectric's settings shadow.
     */
    @Before
    fun overlays() = ShadowSettings.setCanDrawOverlays(true)

    /**
     * Each poll first idles the main looper for 20 ms, so posted UI work runs before ok is
     * checked.
     */
    private fun until(ok: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); ok() }
    /**
     * Blocks the test thread until the block finishes on the IO dispatcher, so rows exist before a
     * screen reads them.
     */
    private fun io(block: () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Each folder gets the next mDate in creation order: 20, 21, 22 and so on. A folder dated "10"
     * is listed ahead of them, as the manage test shows.
     */
    private var date = 20
    /**
     * playlistId is "P" plus the name; count_net is set only when given, as for the online folder
     * in the first test.
     */
    private fun folder(name: String, type: String = "user", count: String? = null) = io {
        db.FolerDao().createFolder(FolderBean(folder_name = name, folder_type = type, mDate = "${date++}", count_net = count, playlistId = "P$name"))
    }

    /**
     * The title is "t" plus the id, the time is stored as text, and the cover defaults to empty.
     */
    private fun song(folderId: Int, id: String, time: Long, cover: String = "") = io {
        db.FolderItemDao().addToFolder(FolderItemBean("t$id", cover, time.toString(), "", "", "", "", "c$id", "", folderId, id, 60, "", 0, 0, ""))
    }

    /**
     * Fails with a null assertion if that row is not bound yet.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Waits for both the item count and the last row to be bound. A row with no tv_title, such as
     * the create row, yields the text "null".
     */
    private fun RecyclerView.titles(n: Int): List<String> {
        until { adapter!!.itemCount == n && findViewHolderForAdapterPosition(n - 1) != null }
        return (0 until n).map { row(it).findViewById<TextView>(R.id.tv_title)?.text.toString() }
    }
    /**
     * Pops the next started activity, so each call sees a later one.
     */
    private fun next() = shadowOf(app).nextStartedActivity
    /**
     * Video id of the MusicBean extra on the next started service, which is the song a play tap
     * hands over.
     */
    private fun playedNext() = shadowOf(app).nextStartedService.getParcelableExtra<MusicBean>("MusicBean")!!.video_id
    private fun queue() = QueueSingleton.getInstance(QueueType.YT).queueList.map { it.video_id }

    /**
     * Selecting the Me item in the bottom bar shows the fragment tagged "f3"; the wait lasts until
     * that fragment's view exists.
     */
    private fun openMeTab(): Pair<MainActivity, MeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.naviBottom.selectedItemId = R.id.tab_me
        until { main.supportFragmentManager.findFragmentByTag("f3")?.view != null }
        return main to main.supportFragmentManager.findFragmentByTag("f3") as MeFragment
    }

    /** Pages of a tabbed screen (ViewPager of FragmentPagerAdapter), as the user swipes to them. */
    private fun page(act: androidx.fragment.app.FragmentActivity, pager: androidx.viewpager.widget.ViewPager, i: Int): FragmentUIHistoryBinding {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so the
        // page can be found by tag once it has been created.
        pager.currentItem = i
        until { act.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$i")?.view != null }
        val f = act.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$i")
        // Every page used here is a BaseVMFragment with the history list layout.
        return (f as com.ixlano.freetunes.musicplayer.base.BaseVMFragment<*>).binding as FragmentUIHistoryBinding
    }

    /** Job 1, with the counts and covers each kind of folder shows. */
    @Test
    fun meTabListsPlaylistsWithCountsAndCoversAndOpensEachScreen() {
        // Folder ids follow the seeded favourites (1): Road is 2, Empty 3, Top 50 4 and Pro 5.
        folder("Road"); folder("Empty"); folder("Top 50", "net", "50"); folder("Pro", "pro")
        // Both songs go into Road (id 2); "b" is newer, so its cover is the one that gets loaded.
        song(2, "a", 1000, "http://127.0.0.1:1/a.png"); song(2, "b", 2000, "http://127.0.0.1:1/b.png")
        val (main, me) = openMeTab()
        val rec = me.binding.recPlaylist
        // Five folders plus the create row, which has no title.
        assertEquals(listOf("Favorites ♥", "Road", "Empty", "Top 50", "Pro", "null"), rec.titles(6))
        fun holder(i: Int) = rec.findViewHolderForAdapterPosition(i) as MyPlayListViewHolder
        // User folders show their song count; the online folder shows its count_net of "50".
        assertEquals(listOf("0 songs", "2 songs", "0 songs", "50 songs"), (0..3).map { holder(it).tv_songs.text.toString() })
        // The pro folder hides its count.
        assertEquals(View.GONE, holder(4).tv_songs.visibility)
        // A folder with songs loads its newest song's cover; an empty one shows the plain cover.
        fun load(i: Int) = holder(i).iv_logo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()
        // Glide keeps its request on the view under this tag, and the request's text names the
        // loaded model.
        assertTrue(load(1)!!.contains("model=http://127.0.0.1:1/b.png"))
        // Empty has no Glide request but still shows a drawable.
        assertEquals(null to true, load(2) to (holder(2).iv_logo.drawable != null))

        rec.row(1).performClick()
        next().let {
            assertEquals(FolderPlaylistActivity::class.java.name, it.component!!.className)
            // Road's database id, 2, travels as an int extra alongside the bean.
            assertEquals(2, it.getIntExtra("folder_id", -1))
            assertEquals("Road", it.getParcelableExtra<FolderBean>("folder_bean")!!.folder_name)
        }
        rec.row(3).performClick()
        next().let {
            assertEquals(TopVideoListAct::class.java.name, it.component!!.className)
            // The online row hands over a PlaylistBean whose count is the folder's count_net, 50.
            assertEquals("50", it.getParcelableExtra<PlaylistBean>("PlaylistBean")!!.count)
        }
        rec.row(4).performClick()
        assertEquals(ProVideoListAct::class.java.name, next().component!!.className)
        val buttons = me.binding.include
        // The three shortcut buttons and the manage button each open their own screen.
        for ((view, screen) in listOf(buttons.favorite to FavoriteActivity::class.java, buttons.history to PlayHistoryActivity::class.java,
                buttons.localMusic to RLocalMusicActivity::class.java, me.binding.manage to ManagePlaylistActivity::class.java)) {
            view.performClick()
            assertEquals(screen.name, next().component!!.className)
        }
        // The native ad view arrives asynchronously, so the test waits for it before reading its
        // headline.
        until { me.binding.adContainer.childCount == 1 }
        assertEquals(AdStandIn.HEADLINE, me.binding.adContainer.findViewById<TextView>(R.id.native_title)!!.text)
    }

    /** Job 2: the create row makes a user playlist from a name, and nothing from an empty one. */
    @Test
    fun createRowMakesAUserPlaylistButNotFromAnEmptyName() {
        val (main, me) = openMeTab()
        val rec = me.binding.recPlaylist
        // Only the seeded favourites exist, so the list holds favourites plus the create row at
        // index 1.
        rec.titles(2)
        fun create(name: String) {
            // Row 1 is the create row on both calls, because create("") adds nothing before "Road"
            // is created.
            rec.row(1).performClick()
            until { main.supportFragmentManager.findFragmentByTag("create")?.view != null }
            val dialog = main.supportFragmentManager.findFragmentByTag("create") as CreateFolderDialog
            dialog.binding.etName.setText(name)
            dialog.binding.tvCreate.performClick()
            // The dialog closes on create whether or not the name was empty.
            until { main.supportFragmentManager.findFragmentByTag("create") == null }
        }
        create("")
        create("Road")
        // Only "Road" came through, and the create row moved to index 2.
        assertEquals(listOf("Favorites ♥", "Road", "null"), rec.titles(3))
        // Index 1 is Road, stored as a user folder.
        assertEquals("user", db.FolerDao().getFolderList("history").await { it.size == 2 }[1].folder_type)
    }

    /** Job 3 and its rules: favourites are not listed, a tap toggles, select all / unselect all, the title counts, delete removes the chosen. */
    @Test
    fun manageSelectsTogglesAndDeletesTheChosenPlaylists() {
        folder("A"); folder("B"); folder("C")
        val act = Robolectric.buildActivity(ManagePlaylistActivity::class.java).setup().get()
        val b = act.binding
        // The seeded favourites are not on the manage list.
        assertEquals(listOf("A", "B", "C"), b.rvManage.titles(3))
        assertEquals(View.GONE, b.progressbarBase.visibility)
        fun checked() = (0..2).map { b.rvManage.row(it).findViewById<android.widget.CheckBox>(R.id.cb_select)!!.isChecked }

        // Tapping a row toggles its checkbox, and the title counts the selections.
        b.rvManage.row(2).performClick()
        assertEquals("1 selected", b.tvTitle.text.toString())
        assertEquals(listOf(false, false, true), checked())
        // Tapping the checkbox itself also toggles, which brings the count to 2.
        b.rvManage.row(0).findViewById<View>(R.id.cb_select)!!.performClick()
        assertEquals("2 selected", b.tvTitle.text.toString())
        // The label stays "Select all" until every row is chosen.
        assertEquals("Select all", b.tvSelect.text.toString())

        // Select all checks every row and switches the label; pressing it again clears them all.
        b.tvSelect.performClick()
        until { checked() == listOf(true, true, true) }
        assertEquals("3 selected" to "Unselect all", b.tvTitle.text.toString() to b.tvSelect.text.toString())
        b.tvSelect.performClick()
        until { checked() == listOf(false, false, false) }
        assertEquals("0 selected", b.tvTitle.text.toString())

        // With A and C chosen, delete closes the screen and leaves favourites and B.
        b.rvManage.row(0).performClick()
        b.rvManage.row(2).performClick()
        b.llDelete.performClick()
        assertTrue(act.isFinishing)
        val left = db.FolerDao().getFolderList("history").await { it.size == 2 }
        assertEquals(listOf("Favorites ♥", "B"), left.map { it.folder_name })
    }

    /** A row that a new list moved toggles its own playlist, so delete removes the one tapped. */
    @Test
    fun manageTogglesTheTappedRowAfterANewListMovesIt() {
        folder("A"); folder("B")
        val act = Robolectric.buildActivity(ManagePlaylistActivity::class.java).setup().get()
        act.binding.rvManage.titles(2)
        // Dated "10", New sorts ahead of A and B, which moves A to row 1 while the screen is open.
        io { db.FolerDao().createFolder(FolderBean(folder_name = "New", folder_type = "user", mDate = "10", playlistId = "PNew")) }
        assertEquals(listOf("New", "A", "B"), act.binding.rvManage.titles(3))
        // Row 1 now shows A, and A is the playlist that gets deleted.
        act.binding.rvManage.row(1).performClick()
        act.binding.llDelete.performClick()
        val left = db.FolerDao().getFolderList("history").await { it.size == 3 }
        // Compared as a set, since only which folders remain matters here.
        assertEquals(setOf("Favorites ♥", "New", "B"), left.map { it.folder_name }.toSet())
    }

    /** The create dialog, re-created by the framework (rotation) without its callbacks, closes instead of crashing. */
    @Test
    fun createDialogReCreatedByTheFrameworkCloses() {
        val controller = Robolectric.buildActivity(ManagePlaylistActivity::class.java).setup()
        // Built with two empty callbacks; after recreate, the framework restores the dialog
        // without them.
        CreateFolderDialog(controller.get(), {}, {}).show(controller.get().supportFragmentManager, "create")
        until { controller.get().supportFragmentManager.findFragmentByTag("create")?.view != null }
        controller.recreate()
        // The restored dialog dismisses itself, so its tag disappears.
        until { controller.get().supportFragmentManager.findFragmentByTag("create") == null }
    }

    /** The add-to-playlist dialog, re-created by the framework (rotation), still adds its song. */
    @Test
    fun addToPlaylistDialogReCreatedByTheFrameworkStillAddsItsSong() {
        folder("Road")
        val controller = Robolectric.buildActivity(ManagePlaylistActivity::class.java).setup()
        // The song is a constructor argument, and the restored dialog still has it after recreate.
        AddToPlaylistDialog(MusicBean(video_id = "v1", title = "Song")).show(controller.get().supportFragmentManager, "add")
        until { controller.get().supportFragmentManager.findFragmentByTag("add")?.view != null }
        controller.recreate()
        until { controller.get().supportFragmentManager.findFragmentByTag("add")?.view != null }
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("add") as AddToPlaylistDialog
        // Favourites, Road and the create row.
        assertEquals(listOf("Favorites ♥", "Road", "null"), dialog.binding.recPlaylist.titles(3))
        dialog.binding.recPlaylist.row(1).performClick()
        // Row 1 is Road, which is folder id 2.
        assertEquals(listOf("v1"), db.FolderItemDao().getMusicListById(2).await { it.isNotEmpty() }.map { it.mVideoId })
    }

    /** Job 4: a playlist's songs newest first; a tap plays the playlist from that song; a song is removed; back. */
    @Test
    fun playlistScreenListsNewestFirstPlaysFromASongAndRemovesOne() {
        folder("Road")
        // The times run from 1000 to 3000, so "c" is the newest and is listed first.
        song(2, "a", 1000); song(2, "b", 2000); song(2, "c", 3000)
        val intent = Intent(app, FolderPlaylistActivity::class.java)
            .putExtra("folder_bean", FolderBean(folder_name = "Road", id = 2)).putExtra("folder_id", 2)
        val act = Robolectric.buildActivity(FolderPlaylistActivity::class.java, intent).setup().get()
        val rec = act.binding.recFolder
        assertEquals(listOf("tc", "tb", "ta"), rec.titles(3))
        assertEquals("Road", act.binding.commonTitleBar.tvCenterTitle.text.toString())

        // Tapping "b" plays it and loads the whole folder into the YT queue in listed order.
        rec.row(1).performClick()
        assertEquals("b", playedNext())
        assertEquals(listOf("c", "b", "a"), queue())

        // Deleting the top row removes "c", and the list drops to two.
        rec.row(0).findViewById<View>(R.id.iv_delete)!!.performClick()
        assertEquals(listOf("tb", "ta"), rec.titles(2))
        act.binding.commonTitleBar.llBack.performClick()
        assertTrue(act.isFinishing)
    }

    /** Job 5: favourite songs, radios and artists, each played or opened and removed, then the empty state. */
    @Test
    fun favouritesShowSongsRadiosAndArtistsEachOpenableAndRemovable() {
        // Folder 1 is the seeded favourites, so these are favourite songs.
        song(1, "s1", 1000); song(1, "s2", 2000)
        io {
            db.FavRadioDao().insert(FavoriteRadioBean(video_id = "r1", title = "Radio One"))
            // top_song is what the artist screen receives as the artist's id, as checked below.
            db.FavSingerDao().insert(FavoriteSingerBean(name = "Singer", top_song = "UC1"))
        }
        val act = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        assertEquals(listOf("Songs", "Radios", "Artists"), (0..2).map { act.binding.tabFav.getTabAt(it)!!.text.toString() })

        val songs = page(act, act.binding.vpFav, 0)
        assertEquals(listOf("ts2", "ts1"), songs.recHistory.titles(2))
        songs.recHistory.row(1).performClick()
        // The tapped song plays, and the queue holds the favourites in listed order.
        assertEquals("s1" to listOf("s2", "s1"), playedNext() to queue())
        songs.recHistory.row(0).findViewById<View>(R.id.iv_delete)!!.performClick()
        assertEquals(listOf("ts1"), songs.recHistory.titles(1))

        val radios = page(act, act.binding.vpFav, 1)
        assertEquals(listOf("Radio One"), radios.recHistory.titles(1))
        // A radio tap opens the radio player with the station passed as a MusicBean extra.
        radios.recHistory.row(0).performClick()
        next().let {
            assertEquals(RadioPlayingAct::class.java.name, it.component!!.className)
            assertEquals("r1", it.getParcelableExtra<MusicBean>("radio_bean")!!.video_id)
        }

        val artists = page(act, act.binding.vpFav, 2)
        assertEquals(listOf("Singer"), artists.recHistory.titles(1))
        artists.recHistory.row(0).performClick()
        next().let {
            assertEquals(ArtistDetailAct::class.java.name, it.component!!.className)
            assertEquals("UC1", it.getParcelableExtra<com.ixlano.freetunes.musicplayer.bean.ArtistBean>("artist")!!.id)
        }

        // Each of these lists had one row; removing it swaps the list for the empty view.
        for (list in listOf(radios, artists)) {
            list.recHistory.row(0).findViewById<View>(R.id.iv_delete)!!.performClick()
            until { list.svListEmpty.visibility == View.VISIBLE && list.recHistory.visibility == View.GONE }
        }
        act.binding.favToolbar.llBack.performClick()
        assertTrue(act.isFinishing)
    }

    /** Job 6: music and radio history, newest first; a tap plays again; a kind with nothing shows the empty state. */
    @Test
    fun historyShowsEachKindNewestFirstPlaysAgainAndShowsEmptyState() {
        io {
            db.PlayHisDao().insert(PlayHisBean(video_id = "m1", title = "Song 1", type = 1))
            // m2 is inserted second, so it is listed first.
            db.PlayHisDao().insert(PlayHisBean(video_id = "m2", title = "Song 2", type = 1))
        }
        val act = Robolectric.buildActivity(PlayHistoryActivity::class.java).setup().get()
        // Type 1 rows fill the first page and type 2 rows fill the second.
        val music = page(act, act.binding.vpFav, 0)
        assertEquals(listOf("Song 2", "Song 1"), music.recHistory.titles(2))
        music.recHistory.row(1).performClick()
        assertEquals("m1", playedNext())

        val radio = page(act, act.binding.vpFav, 1)
        // The radio page starts empty, and a later insert shows up without reopening the page.
        until { radio.svListEmpty.visibility == View.VISIBLE }
        io { db.PlayHisDao().insert(PlayHisBean(video_id = "st1", title = "Station", type = 2)) }
        assertEquals(listOf("Station"), radio.recHistory.titles(1))
        radio.recHistory.row(0).performClick()
        // A radio history tap opens the radio player instead of starting the music service.
        assertEquals(RadioPlayingAct::class.java.name, next().component!!.className)
        act.binding.favToolbar.llBack.performClick()
        assertTrue(act.isFinishing)
    }

    /** Job 7 and its rule: from the video "more" sheet a song goes into the chosen playlist once, and the app says so. */
    @Test
    fun moreSheetAddsASongToTheChosenPlaylistOnce() {
        // The net folder "Saved" is not offered in the add dialog, which lists favourites, Road
        // and the create row.
        folder("Road"); folder("Saved", "net")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The same song is added to Road twice through the sheet.
        repeat(2) {
            BottomVideoMoreDialog.newInstance(MusicBean(video_id = "v1", title = "Song")).show(main.supportFragmentManager, "more")
            until { main.supportFragmentManager.findFragmentByTag("more")?.view != null }
            (main.supportFragmentManager.findFragmentByTag("more") as BottomVideoMoreDialog).binding.llAddPlaylist.performClick()
            until { main.supportFragmentManager.findFragmentByTag("add")?.view != null }
            val dialog = main.supportFragmentManager.findFragmentByTag("add") as AddToPlaylistDialog
            assertEquals(listOf("Favorites ♥", "Road", "null"), dialog.binding.recPlaylist.titles(3))
            // Row 1 is Road (id 2); choosing it adds the song and closes the dialog.
            dialog.binding.recPlaylist.row(1).performClick()
            until { main.supportFragmentManager.findFragmentByTag("add") == null }
            // Only the first pass checks the toast and the stored row.
            if (it == 0) {
                assertEquals("Added to Road", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
                assertEquals(listOf("v1"), db.FolderItemDao().getMusicListById(2).await { it.isNotEmpty() }.map { it.mVideoId })
            }
        }
        // Gives the second add time to be written, had it been.
        Thread.sleep(300)
        // The second add left Road with one row.
        assertEquals(1, db.FolderItemDao().getMusicListById(2).await { true }.size)
    }
}
