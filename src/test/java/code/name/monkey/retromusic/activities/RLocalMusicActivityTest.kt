/*
 * Drives the local-music screen under Robolectric. MediaStoreProvider answers media-store queries
 * with rows the test supplies. open() starts the screen the way the app does and records every
 * controller it builds, and tearDown destroys them all. setUp makes every ShadowMediaPlayer report
 * a 180-second clip and keeps the most recently created player, so the playback assertions read
 * whichever player the screen created last. The tests fill the provider before calling open() and
 * check the list straight after it returns.
 */
package code.name.monkey.retromusic.activities

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.views.TopAppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

/** The device's media store as the test fills it: rows of id, title, artist, album. */
class MediaStoreProvider(private val rows: List<Array<Any>>) : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query returns a fresh cursor with all the rows in the order given, whatever the URI,
     * projection, selection or sort. Each row must therefore hold exactly four values, in the
     * column order shown, or MatrixCursor.addRow throws.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "title", "artist", "album")).apply { rows.forEach { addRow(it) } }
    /**
     * The store is read-only here: it has no MIME type, inserts give no URI, and deletes and
     * updates report zero rows changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Registers a new provider under the media-store authority. With no rows given, every
         * query yields an empty cursor, which the empty-screen test relies on.
         */
        fun fill(vararg rows: Array<Any>) =
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider(rows.toList()))
    }
}

@RunWith(RobolectricTestRunner::class)
class RLocalMusicActivityTest {
    /**
     * Reassigned by the create listener, so it always points at the last player created. Being
     * lateinit, reading it before any player exists throws.
     */
    private lateinit var mediaPlayer: ShadowMediaPlayer
    /**
     * Holds every controller open() builds, the host included, so tearDown can destroy each one in
     * creation order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Each data source reports a duration of 180,000 ms and a preparation delay of 0 ms, so
        // preparing completes at once and start can move the player to STARTED.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> mediaPlayer = shadow }
    }

    /** Destroys the activities, so that App's app-open ad manager holds none of them after the test. */
    @After
    fun tearDown() = opened.forEach { it.destroy() }

    /** Opens the screen as the app does, through ActLauncherUtils, which logs the event first. */
    private fun open(): RLocalMusicActivity {
        // A plain FragmentActivity plays the caller. It is fully set up first, so the launcher has
        // a running activity to start from.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        ActLauncherUtils.openLocalMusicAct(host)
        // The launcher must have logged user_open_local before starting the screen; the name of
        // the last logged event is checked.
        assertEquals("user_open_local", FirebaseAnalytics.events.last().first)
        // This is the intent the launcher passed to startActivity, recorded by the shadow rather
        // than run.
        val intent = shadowOf(host).nextStartedActivity
        // Builds the screen from that exact intent, then drains the main looper so that any work
        // the screen posted has run before the test reads its views.
        return Robolectric.buildActivity(RLocalMusicActivity::class.java, intent).setup().also { opened += it }.get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun listsTheDeviceSongsAndPlaysPausesAndResumesThem() {
        // Two songs, with ids 7 and 8. The test uses position 1, the second row, so id 8 must end
        // up in the content URI that is played.
        MediaStoreProvider.fill(arrayOf(7L, "Blue", "Ann", "Sky"), arrayOf(8L, "Red", "Bob", "Sea"))
        val activity = open()
        val toolbar = activity.requireViewById<TopAppBarLayout>(R.id.appBarLayout).toolbar
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 must still hold the second supplied row, Red by Bob, so the screen is
        // expected to keep the store's order.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Red", row.requireViewById<TextView>(R.id.title).text)
        assertEquals("Bob", row.requireViewById<TextView>(R.id.text).text)

        // First click on a song: the player's data source becomes the song's content URI built
        // from its id (8 gives .../audio/media/8), the player starts, and the toolbar subtitle
        // names the song.
        row.performClick()
        assertEquals(DataSource.toDataSource(activity, Uri.parse("content://media/external/audio/media/8")), mediaPlayer.dataSource)
        assertEquals(State.STARTED, mediaPlayer.state)
        assertEquals("Playing: Red", toolbar.subtitle)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the row's holder is looked up again rather than reusing row, and its
        // play-state view must be visible.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.playState).visibility)

        // A second click on the same row toggles to PAUSED with a Paused subtitle; a third click
        // goes back to STARTED.
        row.performClick()
        assertEquals(State.PAUSED, mediaPlayer.state)
        assertEquals("Paused: Red", toolbar.subtitle)
        row.performClick()
        assertEquals(State.STARTED, mediaPlayer.state)

        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // The click on the toolbar's first ImageButton child, taken as its navigation button, must
        // finish the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyDeviceShowsTheEmptyText() {
        // With no rows, the store returns an empty cursor. The screen must then show its empty
        // view with its text and hide the shuffle button.
        MediaStoreProvider.fill()
        val activity = open()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(android.R.id.empty).visibility)
        assertEquals("No songs on this device", activity.requireViewById<TextView>(R.id.emptyText).text)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.shuffleButton).visibility)
    }
}
