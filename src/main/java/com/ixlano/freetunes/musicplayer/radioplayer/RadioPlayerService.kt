/*
 * Runs the radio player as an Android service. The service owns the RadioPlayer and its ExoPlayer
 * instance, and it receives the player's playback callbacks. For each callback it posts a
 * MusicEvent tagged QueueType.RADIO and refreshes the RadioNotification. Start commands play the
 * radio queue's current item and then carry out the notification button actions. The service
 * listens on EventBus from onCreate until onDestroy, and it pauses itself when a different queue
 * type starts playing.
 */
package com.ixlano.freetunes.musicplayer.radioplayer

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.google.android.exoplayer2.SimpleExoPlayer
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.eventbus.CloseService
import com.ixlano.freetunes.musicplayer.eventbus.MediaPlayChangeEvent
import com.ixlano.freetunes.musicplayer.eventbus.MusicEvent
import com.ixlano.freetunes.musicplayer.radioplayer.notification.RadioNotification
import com.ixlano.freetunes.musicplayer.radioplayer.notification.RadioNotificationBase
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.player.PlayerPlaybackCallback
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the player's playback callback. Each callback sends its own event code: 291 for
 * buffering, 292 for playing, 293 for pause, 294 for error and 295 for a media change.
 */
class RadioPlayerService : Service(), PlayerPlaybackCallback<MusicBean> {

    val TAG = "RadioPlayerService"
    /**
     * This is null until onCreate runs. Its inner player is set to null again in onDestroy.
     */
    var radioPlayer: RadioPlayer? = null
    val binder = RadioBinder()
    lateinit var radioNotification: RadioNotification

    inner class RadioBinder : Binder() {}
    /**
     * Points at the main looper, so RadioNotification.update can post its cover loading onto the
     * UI thread.
     */
    lateinit var uiHandler: Handler

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onBuffering() {
        LogggUtil.d(TAG, "onBuffering ")
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 291))
    }

    override fun onCreate() {
        super.onCreate()
        LogggUtil.d(TAG, "onCreate ")
        // Registered here and unregistered in onDestroy, so onMediaPlayChange receives events only while
        // the service exists.
        EventBus.getDefault().register(this)
        // RadioPlayer receives this service twice, as the context and as the playback callback,
        // which is how the on*Call methods below get invoked.
        radioPlayer = RadioPlayer(this, this)
        // The player must exist before the next line, whose non-null assertions would otherwise
        // throw.
        radioPlayer?.player = SimpleExoPlayer.Builder(this).build()
        radioPlayer!!.player!!.addListener(RadioPlayerListener(radioPlayer!!))
        uiHandler = Handler(Looper.getMainLooper())
        // The notification is created last, so init can use a service that is already fully set
        // up.
        radioNotification = RadioNotification()
        radioNotification.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The EventBus subscription is removed first, so a MediaPlayChangeEvent can't reach a
        // player that is being released.
        EventBus.getDefault().unregister(this)
        radioPlayer?.player?.playWhenReady = false
        radioPlayer?.player?.release()
        radioPlayer?.player = null
        LogggUtil.d(TAG, "onDestroy")
        // The radio queue is saved after the player has been released. quitService does the same
        // save.
        YTPlayerUtils.saveAllRadioQueue()
    }

    override fun onErrorCall() {
        LogggUtil.d(TAG, "onErrorCall ")
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 294))
        // The notification is rebuilt so that its play/pause icon and foreground mode match the
        // new state.
        radioNotification.update()
    }

    //切换完成
    override fun onMediaChangeCall(media: MusicBean) {
        LogggUtil.d(TAG, "onMediaChangeCall ")
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 295))
        radioNotification.update()
    }

    override fun onPauseCall() {
        LogggUtil.d(TAG, "onPauseCall ")
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 293))
        radioNotification.update()
    }

    override fun onPlayEndCall() {

    }

    override fun onPlayingCall() {
        LogggUtil.d(TAG, "onPlayingCall ")
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 292))
        radioNotification.update()
    }

    override fun onReadyCall() {

    }

    /**
     * RadioNotification.update calls this to read the radio queue's current item. It returns null
     * when the queue has no current item, and update then skips the notification.
     */
    fun getCurrentVideo(): MusicBean? {
        LogggUtil.d(TAG, " queue sigle = " + QueueSingleton.getInstance(QueueType.RADIO) + "====" + QueueSingleton.getInstance(QueueType.YT))
        return QueueSingleton.getInstance(QueueType.RADIO).getCurrent()
    }


    /**
     * Every start command plays the current item again before it handles the action. A "next" tap
     * from the notification therefore starts the current item first, then playNext starts the
     * following one. START_NOT_STICKY means the system does not recreate the service if it kills
     * it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val current = QueueSingleton.getInstance(QueueType.RADIO).getCurrent()
        LogggUtil.d(TAG, "onStartCommand name = " + current?.title)
        radioPlayer?.start(current)
        radioNotification.update()
        handleAction(intent)
        return START_NOT_STICKY
    }

    private fun handleAction(intent: Intent?) {
        // A start without an action only plays the current item. An action string that isn't
        // listed below is ignored.
        if (intent == null || intent.action == null) {
            return
        }
        val action = intent.action
        LogggUtil.d(TAG, " handleAction  action = " + action);
        when (action) {
            "ACTION_NOTI_PRE_VIDEO" -> {
                playPrevious()
            }
            "ACTION_NOTI_CLOSE_SERVICE" -> {
                quitService()
            }
            "ACTION_NOTI_PLAY_AND_PAUSE_VIDEO" -> {
                playOrPause()
            }
            "ACTION_NOTI_NEXT_VIDEO" -> {
                playNext()
            }
        }
    }

    fun playOrPause() {
        // This throws if radioPlayer is null. If only the inner player is null, isPlaying reads as
        // false and the assignment to playWhenReady does nothing.
        val isPlaying: Boolean = radioPlayer!!.player?.isPlaying ?: false
        LogggUtil.d(TAG, "playOrPause isPlaying =" + isPlaying)
        if (isPlaying) {
            radioPlayer?.player?.playWhenReady = false
        } else {
            radioPlayer?.player?.playWhenReady = true
        }

    }

    fun playPrevious() {
        // The queue decides which item counts as the previous one. A null result is still passed
        // to start and still logged.
        val music = QueueSingleton.getInstance(QueueType.RADIO).getPrevious()
        LogggUtil.d(TAG, "playPrevious title =" + music?.title)
        radioPlayer?.start(music)
        // The media-change code 295 is posted here directly, as well as through onMediaChangeCall.
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 295))
        radioNotification.update()
    }

    fun playNext() {
        val musicBeanNew = QueueSingleton.getInstance(QueueType.RADIO).getNextMusic()
        LogggUtil.d(TAG, "playNext title =" + musicBeanNew?.title)
        radioPlayer?.start(musicBeanNew)
        EventBus.getDefault().post(MusicEvent(QueueType.RADIO, 295))
        radioNotification.update()
    }

    private fun quitService() {
        EventBus.getDefault().post(CloseService(QueueType.RADIO))
        // Playback stops before the notification is removed, so an update that arrives during
        // teardown sees a player that is not playing.
        radioPlayer?.player?.playWhenReady = false
        radioPlayer?.player?.stop()
        // Take the notification down and leave the foreground state
        val notificationImpl: RadioNotificationBase = radioNotification
        LogggUtil.d(notificationImpl.TAG, " stop Notification")
        notificationImpl.is_first = false
        // Setting stopped makes any pending RadioNotificationTarget return before posting. This
        // stops a late cover load from bringing the notification back.
        notificationImpl.stopped = true
        notificationImpl.service.stopForeground(true)
        notificationImpl.notificationManagerCompat.cancel(notificationImpl.NOTIFICATION_ID)
        // stopSelf leads to onDestroy, which releases the player and saves the radio queue again.
        stopSelf()
        YTPlayerUtils.saveAllRadioQueue()
        LogggUtil.d(TAG, "quitService")

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPlayChange(event: MediaPlayChangeEvent) {
        // Any MediaPlayChangeEvent whose type is not RADIO pauses the radio, so two queues never
        // play at once. Events of type RADIO are ignored.
        if (event.type != QueueType.RADIO) {
            radioPlayer?.player?.playWhenReady = false
            LogggUtil.d(TAG, "MediaPlayChangeEvent pasue radio player")
        }
    }
}
