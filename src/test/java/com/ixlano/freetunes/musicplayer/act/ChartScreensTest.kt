/*
 * Walks the Discover screens from MainActivity through its navigation row. ScreenTest's next()
 * builds each started activity, and texts() and rows() read what the rows show. The expected
 * titles, ranks and counts are those produced by the data that the DbTest base sets up. The tall
 * w360dp-h1000dp qualifier gives the RecyclerViews room to lay out enough rows for childCount
 * checks, such as the sixth ranking row and the four artist rows.
 */
package com.ixlano.freetunes.musicplayer.act

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixlano.freetunes.musicplayer.home.discover.DiscoverFrag
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ChartScreensTest : ScreenTest() {

    /**
     * Gives the resource id the rank arrow's drawable was created from, as recorded by the
     * drawable's shadow.
     */
    private fun arrow(row: View) = shadowOf((row.requireViewById<ImageView>(R.id.iv_rank)).drawable).createdFromResId

    /**
     * The Discover navigation opens hot songs and trending, the ranking (a country opens its chart)
     * and the artists (rank arrows; an artist's page, made a favourite and removed again).
     */
    @Test
    fun navigationOpensListsRankingAndArtists() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var grid: RecyclerView? = null
        // The grid must have laid out more than one child, because child 1 is the navigation row
        // used below.
        waitFor {
            grid = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFrag>().firstOrNull()?._binding?.rvContent
            (grid?.childCount ?: 0) > 1
        }
        val navi = grid!!.getChildAt(1)

        // Each tab starts a new activity from main, which next() checks by class and builds from
        // the started intent.
        navi.requireViewById<View>(R.id.tab1).performClick()
        val hot = next(main, TopVideoListAct::class.java)
        assertEquals("Hot songs", hot.binding.commonTitleBar.tvCenterTitle.text.toString())
        assertEquals(listOf("1", "Summer Breeze", "Coastline"), rows(hot.binding.rvContent)[0])
        navi.requireViewById<View>(R.id.tab2).performClick()
        val trending = next(main, TopVideoListAct::class.java)
        // Trending rows also show a duration, 04:17, between the rank and the title and artist.
        assertEquals(listOf("1", "04:17", "Lost Signal", "Static"), rows(trending.binding.rvContent)[0])

        navi.requireViewById<View>(R.id.tab3).performClick()
        val ranking = next(main, TopRankingAct::class.java)
        // Child 5 of the ranking list is Brazil, with the flag_br flag. Clicking it opens that
        // country's chart in TopVideoListAct, titled with the country name.
        val brazil = ranking.binding.rvContent.getChildAt(5)
        assertEquals(listOf("Brazil"), texts(brazil))
        assertEquals(R.drawable.flag_br, shadowOf(brazil.requireViewById<ImageView>(R.id.iv_country).drawable).createdFromResId)
        brazil.performClick()
        val chart = next(ranking, TopVideoListAct::class.java)
        // The chart fills its adapter after opening, so the test waits for data before reading the
        // rows.
        waitFor { chart.adapter.data.isNotEmpty() }
        assertEquals("Brazil", chart.binding.commonTitleBar.tvCenterTitle.text.toString())
        assertEquals("Northern Star", texts(chart.binding.rvContent.getChildAt(0))[1])

        navi.requireViewById<View>(R.id.tab4).performClick()
        val artists = next(main, TopArtistListAct::class.java).binding.rvContent
        assertEquals(listOf(listOf("1", "Coastline"), listOf("2", "Neon Lights"), listOf("3", "Amber Sky"), listOf("4", "Willow Creek")), rows(artists))
        // Last week 1, 3, 2 and new: same, up, down, none.
        assertEquals(listOf(R.drawable.ic_rank_normal, R.drawable.ic_rank_up_10dp, R.drawable.ic_rank_down_10dp, R.drawable.ic_rank_normal),
            (0 until 4).map { arrow(artists.getChildAt(it)) })
        artists.getChildAt(0).performClick()
        // The first artist is Coastline. The list's context is the artist-list activity, which is
        // the one that started the detail screen.
        val artist = next(artists.context as TopArtistListAct, ArtistDetailAct::class.java)
        // Six songs are expected for this artist, and the first three are checked by title.
        waitFor { artist.adapter.data.size == 6 }
        assertEquals(listOf("Summer Breeze", "City Rain", "Wildfire"), artist.adapter.data.take(3).map { (it as com.ixlano.freetunes.musicplayer.bean.MusicBean).title })
        // rlMore toggles the favourite state: its text goes Favourite, Remove, Favourite over two
        // clicks, and each change is awaited because it is applied later.
        val favourite = artist.binding.commonTitleBar.rlMore
        waitFor { texts(favourite) == listOf("Favourite") }
        favourite.performClick()
        waitFor { texts(favourite) == listOf("Remove") }
        favourite.performClick()
        waitFor { texts(favourite) == listOf("Favourite") }
    }
}
