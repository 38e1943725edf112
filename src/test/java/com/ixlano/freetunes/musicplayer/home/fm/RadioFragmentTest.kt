package com.ixlano.freetunes.musicplayer.home.fm

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixlano.freetunes.musicplayer.home.fm.list.RadioListActivity
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.radioplayer.radioQueue
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RadioFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> AppCompatActivity.find(id: Int): T = findViewById<T>(id)!!

    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun fmTabShowsItsRowsAndOpensTheStationListOrThePlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, RadioFragment()).commitNow()
        idle()
        assertEquals(3, activity.find<RecyclerView>(R.id.rec_radio).adapter!!.itemCount)
        assertEquals(8, activity.find<RecyclerView>(R.id.rec_hot_radio).adapter!!.itemCount)
        val genres = activity.find<RecyclerView>(R.id.rec_radio_genre)
        assertEquals(9, genres.adapter!!.itemCount)

        // a tapped genre opens the station list for it
        genres.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        var opened = shadowOf(activity).nextStartedActivity
        assertEquals(RadioListActivity::class.java.name, opened.component!!.className)
        assertEquals("Pop", opened.getStringExtra(RadioListActivity.EXTRA_KEY))

        // the search entry asks for a key and opens the list for it
        activity.find<View>(R.id.tv_radio_search).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText("jazz")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        opened = shadowOf(activity).nextStartedActivity
        assertEquals("jazz", opened.getStringExtra(RadioListActivity.EXTRA_KEY))

        // now playing: a message when nothing plays, else the player
        QueueSingleton.getInstance(QueueType.RADIO).clear()
        activity.find<View>(R.id.iv_radio_playing).performClick()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!
        assertEquals(activity.getString(R.string.no_radio_playing_now), toast.text.toString())
        radioQueue(2)
        activity.find<View>(R.id.iv_radio_playing).performClick()
        assertEquals(RadioPlayingAct::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
