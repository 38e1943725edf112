/*
 * Tests the see-all screens opened from the Top tab: ProPlaylistAct for the category and playlist
 * modules, and ProTopChartsPlaylistAct for the charts module. openFromTopTab opens the tab, waits
 * for page 2 and clicks a module title's fl_more at a feed position. It returns the intent that
 * click started, and that intent is used to build the screen. Positions 9, 14 and 18 are the
 * charts, Genres and playlist module titles, as HomeProFragmentTest lays out the feed.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.view.View
import com.ixlano.freetunes.musicplayer.databinding.TopChartsOneLayoutBinding
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeCategorylistBeanItem
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProTopCharts
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopOneLayoutItem
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopTitleItem
import com.xmuisc.freetunes.musicplayer.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ProPlaylistActTest {
    @After
    fun tearDown() = resetSharedState()


    private fun openFromTopTab(position: Int, target: Class<*>): android.content.Intent {
        val fragment = openTopTab()
        val rv = fragment._binding!!.rvContent
        // Waits for two feed requests, so page 2 (positions 14 onward) is in the list.
        waitUntil { feedRequests() >= 2 && fragment._binding!!.loadingLayout.root.visibility == View.GONE }
        click(rv, position, R.id.fl_more)
        return next(fragment.requireActivity(), target)
    }

    @Test
    fun seeAllShowsTheWholeModuleAndEachKindOpensItsScreen() {
        // "Genres" (categories) and "Top Charts" (playlists): every tile, each to its own screen.
        val genres = Robolectric.buildActivity(ProPlaylistAct::class.java, openFromTopTab(14, ProPlaylistAct::class.java)).setup().get()
        assertEquals("Genres", genres.binding.commonTitleBar.tvCenterTitle.text.toString())
        assertEquals(3, genres.groupieAdapter.itemCount)
        assertTrue(genres.groupieAdapter.getItem(0) is HomeCategorylistBeanItem)
        // The third category, at index 2, opens ProGenresPlaylistAct with api_value jazz.
        click(genres.binding.rvContent, 2)
        assertEquals("jazz", next(genres, ProGenresPlaylistAct::class.java)
            .getParcelableExtra<com.ixlano.freetunes.musicplayer.bean.PlaylistBean>("PlaylistBean")!!.api_value)
        genres.binding.commonTitleBar.llBack.performClick()
        assertTrue(genres.isFinishing)

        // Position 18 opens the playlist module's see-all, whose second tile carries playlist
        // PLjazz0004.
        val main = Robolectric.buildActivity(ProPlaylistAct::class.java, openFromTopTab(18, ProPlaylistAct::class.java)).setup().get()
        click(main.binding.rvContent, 1)
        assertEquals("PLjazz0004", next(main, ProVideoListAct::class.java).getStringExtra("playlistId"))
    }

    @Test
    fun chartsScreenShowsTitledCardsThatOpenTheirVideos() {
        val act = Robolectric.buildActivity(ProTopChartsPlaylistAct::class.java,
            openFromTopTab(9, ProTopChartsPlaylistAct::class.java)).setup().get()
        assertEquals("Top Charts", act.binding.commonTitleBar.tvCenterTitle.text.toString())
        val rv = act.binding.rvContent
        val adapter = rv.adapter as GroupieAdapter
        // Waits for all six items, and also for holder 1 to be laid out, because its card binding
        // is read below.
        waitUntil { adapter.itemCount == 6 && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Weekly Top", (adapter.getItem(0) as ChartsTopTitleItem).title)
        assertTrue(adapter.getItem(3) is ChartsTopTitleItem)
        @Suppress("UNCHECKED_CAST")
        val card = (rv.findViewHolderForAdapterPosition(1) as GroupieViewHolder<TopChartsOneLayoutBinding>).binding
        // The card shows three song names, in order.
        assertEquals(listOf("Summer Breeze", "Midnight Drive", "Golden Hour"),
            listOf(card.title1, card.title2, card.title3).map { it.text.toString() })

        // The card's tap (ClickActionListener branch 16) opens that chart's videos.
        click(rv, 5)
        // Item 5's card belongs to the chart whose playlist is PLjazz0004.
        assertEquals("PLjazz0004", next(act, ProVideoListAct::class.java).getStringExtra("playlistId"))

        // A card bound again for a chart with one song keeps none of the old titles.
        val oneSong = HomeProTopCharts.TopChartsItem().apply { songs = listOf(HomeProTopCharts.Song().apply { name = "Only" }) }
        ChartsTopOneLayoutItem(act, oneSong).bind(card, 1)
        assertEquals(listOf("Only", "", ""), listOf(card.title1, card.title2, card.title3).map { it.text.toString() })

        // Back on the title bar finishes the charts screen.
        act.binding.commonTitleBar.llBack.performClick()
        assertTrue(act.isFinishing)
    }
}
