/*
 * Builds the player notification from the service's current track. New small and big RemoteViews
 * get the title and subtitle and are wired to service actions, then wrapped in a silent, public
 * notification that opens YTPlayerAct. update does not post it; it hands the views and
 * notification to a NotificationArtTarget through a Glide load on the service's UI handler. The
 * target sets the artwork, colour and play state and then posts.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.noti

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTPlayerAct

@Suppress("LocalVariableName")
class YTNotificationCustom : YTNotification() {
    override val TAG = "YTNotification"
    // Attach the service actions to the buttons of both layouts
    fun linkButtons(small_view: RemoteViews, big_view: RemoteViews) {
        val service_name = ComponentName(service, YTMusicService::class.java)

        // Each button has its own action string, and PendingIntents are matched by action as well
        // as component, so the shared request code 0 still yields four distinct intents.
        val pi_pre = buildPendingIntent(service, "ACTION_NOTI_PRE_VIDEO", service_name)
        small_view.setOnClickPendingIntent(R.id.action_prev, pi_pre)
        big_view.setOnClickPendingIntent(R.id.action_prev, pi_pre)

        val pi_play = buildPendingIntent(service, "ACTION_NOTI_PLAY_AND_PAUSE_VIDEO", service_name)
        small_view.setOnClickPendingIntent(R.id.action_play_pause, pi_play)
        big_view.setOnClickPendingIntent(R.id.action_play_pause, pi_play)

        val pi_next = buildPendingIntent(service, "ACTION_NOTI_NEXT_VIDEO", service_name)
        small_view.setOnClickPendingIntent(R.id.action_next, pi_next)
        big_view.setOnClickPendingIntent(R.id.action_next, pi_next)

        val pi_stop = buildPendingIntent(service, "ACTION_NOTI_CLOSE_SERVICE", service_name)
        // Only the big layout gets the quit button.
        big_view.setOnClickPendingIntent(R.id.action_quit, pi_stop)
    }

    companion object {
        @JvmStatic
        fun buildPendingIntent(service: YTMusicService,action: String,service_name: ComponentName): PendingIntent {
            val intent = Intent(action)
            intent.component = service_name
            // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is set there and
            // no flag is set before.
            return PendingIntent.getService(service, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        }

    }

    /**
     * Synchronized on this instance, so concurrent callers build their views and notifications one
     * at a time; the art load itself runs later on the UI thread.
     */
    @Synchronized
    override fun update() {
        // Cleared on every update so the art target is allowed to post; titles show placeholder
        // text while no track is current.
        this.stopped = false
        val ytMusicPlayer = service.ytMusicPlayer
        val current_music_info = ytMusicPlayer.mCurrentMusic
        LogggUtil.d(TAG, "YTNotificationCustom update  current music bean =$current_music_info")

        // Bind the views
        val small_view = RemoteViews(service.packageName, R.layout.player_notification_small_layout)
        val big_view = RemoteViews(service.packageName, R.layout.player_notification_big_layout)
            // Bind the data
        small_view.setTextViewText(R.id.title, current_music_info?.title ?: "Preparing...")
        big_view.setTextViewText(R.id.title,  current_music_info?.title ?: "Preparing data...")
        big_view.setTextViewText(R.id.description,   current_music_info?.sub_title ?: "Preparing data...")
            // Setup the button listeners
        linkButtons(small_view, big_view)

        // Create a new pending intent to relaunch the client when clicked
        val contentIntent = Intent(service, YTPlayerAct::class.java)
        // NEW_TASK is required to start an activity from a service context; CLEAR_TOP brings an
        // existing YTPlayerAct forward instead of stacking another.
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pi = PendingIntent.getActivity(service, 0,contentIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        // Build the notification
        val builder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_music_noti)
        builder.setContentIntent(pi)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setSilent(true)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setCustomContentView(small_view)
        builder.setCustomBigContentView(big_view)
        // Ongoing only while playing, so a paused notification can be swiped away.
        builder.setOngoing(service.isPlaying())
        builder.setGroup("YTMusicGroup")
        builder.setGroupSummary(true)
        val postedNotification = builder.build()
        val thumbnail = current_music_info?.thumbnail
        // Load the artwork on the UI thread, then post the notification; the earlier update's load
        // is cancelled, so a slower older artwork cannot post over this one
        this.service.uiHandler?.post {
            artTarget?.let { Glide.with(service).clear(it) }
            artTarget = Glide.with(service).asBitmap().load(thumbnail)
                .into(NotificationArtTarget(this, small_view, big_view, postedNotification, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
        }
    }

    /**
     * Assigned only inside the UI-handler block; holds the newest load so the next update can
     * cancel it.
     */
    private var artTarget: NotificationArtTarget? = null

}
