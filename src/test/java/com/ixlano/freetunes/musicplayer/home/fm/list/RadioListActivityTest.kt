/*
 * Checks RadioListActivity for a search key. The open helper starts it with the key as an extra,
 * checks the title shows the key, and waits until the progress bar is gone and the list has an
 * adapter. Tapping a station makes it the current entry of the radio queue, saves the queue, logs
 * an analytics event and opens RadioPlayingAct. A key with no stations gives an empty list and a
 * toast.
 */
package com.ixlano.freetunes.musicplayer.home.fm.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.radioplayer.waitFor
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RadioListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(key: String): RadioListActivity {
        val act = Robolectric.buildActivity(RadioListActivity::class.java,
            Intent(app, RadioListActivity::class.java).putExtra(RadioListActivity.EXTRA_KEY, key)).setup().get()
        // The title bar shows the key itself as its title.
        assertEquals(key, act.binding.commonTitleBar.tvCenterTitle.text.toString())
        // The list only gets its adapter when loading ends, so both conditions are polled rather
        // than read at once.
        waitFor { act.binding.progress.visibility == View.GONE && act.binding.radioListRec.adapter != null }
        return act
    }

    @Test
    fun listShowsTheStationsOfTheKeyAndATapPlaysOne() {
        val act = open("pop")
        val list = act.binding.radioListRec
        // The key "pop" matches two stations, and position 1 is "Classic Hits".
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Classic Hits", row.findViewById<TextView>(R.id.tv_radio_list_title)!!.text.toString())

        // the tapped station joins the saved radio queue as current and the player opens on it
        row.performClick()
        assertEquals("Classic Hits", QueueSingleton.getInstance(QueueType.RADIO).getCurrent()!!.title)
        // The saved queue string under "BASE_KEY2" in SuperSp.cacheSp contains the tapped
        // station's title.
        assertTrue(SuperSp.cacheSp.getString("BASE_KEY2", "")!!.contains("Classic Hits"))
        // The player is started from the application context, so the application's shadow records
        // it, not the activity's.
        assertEquals(RadioPlayingAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A "user_play_radio" event must be among the logged analytics events.
        assertTrue(FirebaseAnalytics.events.any { it.first == "user_play_radio" })

        act.binding.commonTitleBar.llBack.performClick()
        // The back control finishes the activity.
        assertTrue(act.isFinishing)
    }

    @Test
    fun aKeyWithoutStationsShowsAnEmptyListAndSaysSo() {
        val act = open("polka")
        // "polka" matches no station, but the adapter is still set with zero items, which the open
        // helper relies on when it waits.
        assertEquals(0, act.binding.radioListRec.adapter!!.itemCount)
        // The no-station message arrives as a toast whose custom view holds it in tv_message.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!
        assertEquals(app.getString(R.string.radio_no_station), toast.text.toString())
    }
}
