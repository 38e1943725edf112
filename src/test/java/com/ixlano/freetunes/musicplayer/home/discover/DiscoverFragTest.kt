/*
 * Checks the Discover tab inside MainActivity against the stub charts server. The discover helper
 * polls until the fragment exists and its MultiStateView is in the requested state. The first test
 * reads the laid-out grid and follows a genre tile into TopVideoListAct. The second sets
 * ChartsRoutes.failing so the load ends in the error state, then restores the server and retries
 * by tapping the message.
 */
package com.ixlano.freetunes.musicplayer.home.discover

import android.os.Looper
import com.common.widget.views.MultiStateView.ViewState
import com.ixlano.freetunes.musicplayer.act.ScreenTest
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.ChartsRoutes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class DiscoverFragTest : ScreenTest() {
    /**
     * Lazy, so MainActivity is only built when a test first asks for the tab, after any
     * ChartsRoutes setting that test makes.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * The fragment is looked up again on every round, because it may not be attached yet. The
     * return value is non-null because waitFor throws when the state is never reached.
     */
    private fun discover(state: ViewState): DiscoverFrag {
        var frag: DiscoverFrag? = null
        waitFor {
            frag = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFrag>().firstOrNull()
            frag?._binding?.stateLayout?.viewState == state
        }
        return frag!!
    }

    @After
    fun serverBack() {
        // ChartsRoutes.failing is static state of the stub server, so it is reset after each test,
        // including one that fails midway.
        ChartsRoutes.failing = false
    }

    /** The tab shows the device country's charts: banner with chart week, navigation, genre tiles; a tile opens its playlist. */
    @Test
    fun showsChartsAndGenreTileOpensItsPlaylist() {
        val grid = discover(ViewState.CONTENT)._binding!!.rvContent
        // Six grid children are laid out at the configured 1000dp height. Fewer would mean the
        // content is not fully bound yet.
        waitFor { grid.childCount == 6 }
        val shown = texts(grid)
        assertTrue(shown.toString(), shown.contains("Top songs in United States"))
        // The chart week is shown as "Weekly update: yyyy/MM/dd--yyyy/MM/dd", the format
        // DiscoverRulesTest derives from the stored "<kind>:<start>:<end>" value.
        assertTrue(shown.toString(), shown.any { Regex("Weekly update: \\d{4}/\\d\\d/\\d\\d--\\d{4}/\\d\\d/\\d\\d").matches(it) })
        // Filtering keeps the order shown, so this checks both that all eight labels appear and
        // that the four navigation labels come before the four genres.
        assertEquals(listOf("Hot songs", "Trending", "Ranking", "Artists", "Pop", "Rock", "Chill", "Jazz"),
            shown.filter { it in listOf("Hot songs", "Trending", "Ranking", "Artists", "Pop", "Rock", "Chill", "Jazz") })

        // Child 3 of the grid is the Rock genre tile, as the title asserted below confirms.
        grid.getChildAt(3).performClick()
        // Advancing the clock by 20 ms runs work posted with a short delay, so the activity
        // started by the tap exists before next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val rock = next(main, TopVideoListAct::class.java)
        // The Rock playlist is served as eight rows.
        waitFor { rock.adapter.data.size == 8 }
        assertEquals("Rock", rock.binding.commonTitleBar.tvCenterTitle.text.toString())
    }

    /** A failed load shows the error message; a tap on it loads again. */
    @Test
    fun errorMessageRetries() {
        // With failing set, the charts request fails and the state layout shows its error message.
        ChartsRoutes.failing = true
        val state = discover(ViewState.ERROR)._binding!!.stateLayout
        assertEquals("Could not load, please try again", state.messageView.text.toString())
        ChartsRoutes.failing = false
        // The server answers normally again before the tap, so the reload reaches CONTENT.
        state.messageView.performClick()
        discover(ViewState.CONTENT)
    }
}
