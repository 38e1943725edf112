/*
 * Checks LocalTabAct, which receives a LocalItemDataBean as an extra. Two songs are fed into
 * MediaStoreProvider first, so the album and song pages have data. The test reads the title and
 * three tab labels, then reaches each ViewPager2 page through its fragment tag. The files page
 * rows open RLocalMusicActivity and DownloadMissionAct. Back finishes the activity, and destroy
 * runs last.
 */
package com.ixlano.freetunes.musicplayer.home.local

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.MediaStoreProvider
import code.name.monkey.retromusic.activities.RLocalMusicActivity
import com.google.android.material.tabs.TabLayout
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemDataBean
import com.lanlevan.downlib.core.ui.DownloadMissionAct
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalTabActTest {

    @Test
    fun theTabShowsItsTitleAndPagesAndItsRowsOpenLocalMusicAndDownloads() {
        // Two songs, Blue and Red, both by Ann on the album Sky, as the album and song rows
        // asserted below show.
        MediaStoreProvider.fill(arrayOf(7L, "Blue", "Ann", "Sky"), arrayOf(8L, "Red", "Ann", "Sky"))
        val bean = LocalItemDataBean().apply { name = "Local" }
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalTabAct::class.java).putExtra("LocalItemDataBean", bean)
        val controller = Robolectric.buildActivity(LocalTabAct::class.java, intent).setup()
        val activity = controller.get()
        // Idling lets the pager create and lay out its page fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Local", activity.requireViewById<TextView>(R.id.tv_center_title).text)
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Files", "Albums", "Songs"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // The pager's fragments are tagged "f" plus their position. Page 0's list has the id
        // recyclerview, the other pages use recyclerView.
        fun row(page: Int, position: Int) = activity.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            .findViewById<RecyclerView>(if (page == 0) R.id.recyclerview else R.id.recyclerView)!!
            .findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("Sky", row(1, 0).requireViewById<TextView>(R.id.title).text)
        // Both songs fall under one album, so the subtitle counts 2 songs.
        assertEquals("Ann · 2 songs", row(1, 0).requireViewById<TextView>(R.id.text).text)
        // On the songs page, Red is at position 1.
        assertEquals("Red", row(2, 1).requireViewById<TextView>(R.id.title).text)

        // On the files page, row 0 is local music with the action "Open", and row 1 is downloaded
        // files.
        assertEquals("Local music", row(0, 0).requireViewById<TextView>(R.id.tv_recently_title).text)
        assertEquals("Open", row(0, 0).requireViewById<TextView>(R.id.tv_more).text)
        row(0, 0).performClick()
        assertEquals(RLocalMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Downloaded files", row(0, 1).requireViewById<TextView>(R.id.tv_recently_title).text)
        row(0, 1).performClick()
        assertEquals(DownloadMissionAct::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The title bar's back control finishes the activity.
        activity.requireViewById<android.view.View>(R.id.ll_back).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy() // App's app-open ad manager then holds no activity of this test
    }
}
