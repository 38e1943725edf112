/*
 * Checks the radio player screen. Opened with a station and a list, it fills the RADIO queue,
 * starts RadioPlayerService, and reacts to MusicEvent and CloseService posts on the default
 * EventBus. Opened from the notification, it only shows what is current. The notification half
 * depends on the first half, because it relies on the station that the first half left current in
 * the queue singleton.
 */
package com.ixlano.freetunes.musicplayer.radioplayer

import android.content.Intent
import android.view.View
import com.ixlano.freetunes.musicplayer.eventbus.CloseService
import com.ixlano.freetunes.musicplayer.eventbus.MusicEvent
import com.ixlano.freetunes.musicplayer.home.fm.RadioData
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadioPlayingActTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the resource id the ImageView's drawable was created from, so icon states can be
     * compared. The receiver must be an ImageView, or the cast throws.
     */
    private fun View.iconRes() = shadowOf((this as android.widget.ImageView).drawable).createdFromResId

    @Test
    fun playerScreenSetsTheQueueStartsTheServiceFollowsItsEventsAndTogglesFavourite() {
        // Index 1 of the first three stations is Rock FM, which becomes current.
        val stations = RadioData.stations(app).take(3)
        RadioPlayingAct.startActivity(app, stations[1], ArrayList(stations))
        // startActivity was given the application context, so the launched intent is taken from
        // the application's shadow.
        val controller = Robolectric.buildActivity(RadioPlayingAct::class.java, shadowOf(app).nextStartedActivity).setup()
        val act = controller.get()
        val queue = QueueSingleton.getInstance(QueueType.RADIO)
        assertEquals(stations, queue.queueList)
        assertEquals(stations[1], queue.getCurrent())
        // The activity's own shadow records the service start, so the screen starts
        // RadioPlayerService when it is created.
        assertEquals(RadioPlayerService::class.java.name, shadowOf(act).nextStartedService.component!!.className)
        val binding = act.binding
        assertEquals("Rock FM", binding.tvTitle.text.toString())

        // Each assert follows its post without running the looper, so the screen's handler must
        // take effect on posting.
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 291))
        assertEquals(View.VISIBLE, binding.btnBuffering.visibility)
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 292))
        assertEquals(View.GONE, binding.btnBuffering.visibility)
        // Code 291 shows the buffering indicator; code 292 hides it and sets the pause icon.
        assertEquals(R.drawable.ic_noti_pause, binding.btnPlayPause.iconRes())
        binding.btnNext.performClick()
        // Next is not handled on the screen. It sends the service an intent with the
        // notification's next action.
        assertEquals("ACTION_NOTI_NEXT_VIDEO", shadowOf(act).nextStartedService.action)

        // favourite on, then off again
        binding.btnFavourite.performClick()
        // Toggling is not immediate, so the flag and the icon are polled until both agree.
        waitFor { act.isFavourite && binding.btnFavourite.iconRes() == R.drawable.ic_radio_fav_on }
        binding.btnFavourite.performClick()
        waitFor { !act.isFavourite && binding.btnFavourite.iconRes() == R.drawable.ic_radio_fav_off }

        EventBus.getDefault().post(CloseService(QueueType.RADIO))
        // CloseService for RADIO finishes the screen. destroy then releases it before the second
        // launch.
        assertTrue(act.isFinishing)
        controller.destroy()

        // from the notification: shows what plays, starts nothing
        val fromNotification = Robolectric.buildActivity(RadioPlayingAct::class.java,
            Intent(app, RadioPlayingAct::class.java).putExtra("notification", true)).setup()
        assertEquals("Rock FM", fromNotification.get().binding.tvTitle.text.toString())
        // With the notification extra, the screen starts no service and stays open.
        assertNull(shadowOf(fromNotification.get()).nextStartedService)
        assertFalse(fromNotification.get().isFinishing)
        fromNotification.destroy()
    }
}
