/*
 * Checks the FM tab's row adapters on their own: the hot-station row, its random pick and the
 * genre chips. The show helper puts an adapter into the fragment_radio RecyclerView inside a bare
 * activity and lays it out. A row's nested list can then be read and clicked. A tap on either a
 * station or a genre is checked through the search key that App's fmQuickSearchViewModel holds
 * afterwards.
 */
package com.ixlano.freetunes.musicplayer.home.fm

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixlano.freetunes.musicplayer.home.fm.genre.RadioGenresAdapter
import com.ixlano.freetunes.musicplayer.home.fm.hot.RadioHotAdapter
import com.ixlano.freetunes.musicplayer.home.fm.hot.RadioHotViewHolder
import com.ixlano.freetunes.musicplayer.main.App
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
class RadioRowsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The station and genre lists are read from RadioData with the test application, once per test
     * instance.
     */
    private val stations = RadioData.stations(app)

    /** The rows laid out in a list on screen, as the FM tab and the station list show them. */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The root of fragment_radio is a RecyclerView, so it is reused as the list that hosts one
        // adapter.
        val list = activity.layoutInflater.inflate(R.layout.fragment_radio, null) as RecyclerView
        list.adapter = adapter
        activity.setContentView(list)
        // After idle, rows have view holders, so row(i) can find them by adapter position.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    @Test
    fun hotRadiosDrawEightStationsAndATapAsksForThatStation() {
        val list = show(RadioHotAdapter(stations)).row(0).find<RecyclerView>(R.id.rec_hot_radio)
        assertEquals(8, list.adapter!!.itemCount)
        // A tap on fl_more leaves the hot list at eight stations.
        list.rootView.find<View>(R.id.fl_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, list.adapter!!.itemCount)
        // The title is read before the tap, because the search key it should produce is built from
        // that title.
        val title = list.row(0).find<TextView>(R.id.tv_hot_radio).text.toString()
        list.row(0).find<View>(R.id.rl_card_radio).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped station becomes FmQuickSearchBean(title, 1, 2) on the shared view model.
        assertEquals(FmQuickSearchBean(title, 1, 2), App.instance.fmQuickSearchViewModel.searchKey.value)
    }

    @Test
    fun randomPickIsEightFromTheStationsOrNoneWithoutStations() {
        // The holder is built from the hot-radio layout alone, since getTempRadio only fills
        // tempList.
        val holder = RadioHotViewHolder(LayoutInflater.from(app).inflate(R.layout.layout_u_i_radio_hot, null))
        // The pick always has eight entries, and each is drawn from the given stations.
        holder.getTempRadio(stations)
        assertEquals(8, holder.tempList.size)
        assertTrue(stations.containsAll(holder.tempList))
        holder.getTempRadio(stations.take(1))
        // With a single station, the eight picks repeat it. Entries can therefore repeat, and the
        // pick is not limited to distinct stations.
        assertEquals(List(8) { stations[0] }, holder.tempList)
        // With no stations, the pick is empty.
        holder.getTempRadio(emptyList())
        assertTrue(holder.tempList.isEmpty())
    }

    @Test
    fun genreChipsTakeTheirColourByPlaceAndATapAsksForThatGenre() {
        val chips = show(RadioGenresAdapter(RadioData.genres(app))).row(0).find<RecyclerView>(R.id.rec_radio_genre)
        assertEquals(9, chips.adapter!!.itemCount)
        fun chip(i: Int) = chips.row(i).find<TextView>(R.id.tv_radio_genre)
        // The chip background depends on position: position 0 uses the red circle and position 2
        // the orange one. createdFromResId records which drawable resource each came from.
        assertEquals(R.drawable.radio_red_60dp_circle, shadowOf(chip(0).background).createdFromResId)
        assertEquals(R.drawable.radio_orange_60dp_circle, shadowOf(chip(2).background).createdFromResId)
        // Position 1 is the Rock chip, so the tap sets the search key to FmQuickSearchBean("Rock",
        // 1, 2).
        chips.row(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FmQuickSearchBean("Rock", 1, 2), App.instance.fmQuickSearchViewModel.searchKey.value)
    }
}
