/*
 * Builds the radio service's custom notification and wires its buttons back to the service. update
 * reads the service's current item and makes new small and big RemoteViews. It attaches a
 * PendingIntent for each button and a content intent that opens RadioPlayingAct, then builds the
 * notification. Cover loading runs on the service's UI handler. The Glide target then sets the
 * image, chooses the play/pause icon and posts the notification. Inherited state such as stopped,
 * is_first and notifyMode is shared with RadioNotificationTarget and
 * RadioPlayerService.quitService.
 */
package com.ixlano.freetunes.musicplayer.radioplayer.notification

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
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayerService
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

class RadioNotification : RadioNotificationBase() {

    override val TAG = "RadioNotification"

    companion object {
        @JvmStatic
        fun buildPendingIntent(context: RadioPlayerService, action: String?, service: ComponentName?): PendingIntent {
            val intent = Intent(action)
            intent.component = service
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getService(context, 0, intent, 0)
            }
            return pendingIntent
        }
    }


    /**
     * Each action is bound in both layouts. The close action uses R.id.action_close in the small
     * view and R.id.action_quit in the big view, so both of those ids must exist in their layouts.
     */
    fun linkButtons(smallView: RemoteViews, bigView: RemoteViews) {
        val serviceName = ComponentName(service, RadioPlayerService::class.java)

        // Previous track
        var pendingIntent = buildPendingIntent(service, "ACTION_NOTI_PRE_VIDEO", serviceName)
        smallView.setOnClickPendingIntent(R.id.action_prev, pendingIntent)
        bigView.setOnClickPendingIntent(R.id.action_prev, pendingIntent)

        // Play and pause
        pendingIntent = buildPendingIntent(service, "ACTION_NOTI_PLAY_AND_PAUSE_VIDEO", serviceName)
        smallView.setOnClickPendingIntent(R.id.action_play_pause, pendingIntent)
        bigView.setOnClickPendingIntent(R.id.action_play_pause, pendingIntent)

        // Next track
        pendingIntent = buildPendingIntent(service, "ACTION_NOTI_NEXT_VIDEO", serviceName)
        smallView.setOnClickPendingIntent(R.id.action_next, pendingIntent)
        bigView.setOnClickPendingIntent(R.id.action_next, pendingIntent)

        // Close the service
        pendingIntent = buildPendingIntent(service, "ACTION_NOTI_CLOSE_SERVICE", serviceName)
        smallView.setOnClickPendingIntent(R.id.action_close, pendingIntent)
        // Tapping any of these buttons reaches RadioPlayerService.onStartCommand with the action
        // set, and handleAction dispatches it there.
        bigView.setOnClickPendingIntent(R.id.action_quit, pendingIntent)
    }

    @Synchronized
    override fun update() {
        // Clearing stopped here means a call to update after quitService lets the cover target
        // post again.
        stopped = false
        var current = service.getCurrentVideo()
        if (current == null) {
            // When the queue has no current item, nothing is rebuilt and the last posted
            // notification stays as it was.
            return
        }
        LogggUtil.d(TAG, "RadioNotification update  current music bean =" + current.title)
        // Fresh views on every call, so each cover load writes only into its own call's views.
        val remoteSmallNotification = RemoteViews(service.packageName, R.layout.radio_notification_small_layout)
        val remoteBigNotification = RemoteViews(service.packageName, R.layout.radio_notification_big_layout)

        // The text falls back to a placeholder while the item's title or subtitle is still null.
        remoteSmallNotification.setTextViewText(R.id.title, current.title ?: "Preparing...")
        remoteBigNotification.setTextViewText(R.id.title, current.title ?: "Preparing data...")
        remoteBigNotification.setTextViewText(R.id.description, current.sub_title ?: "Preparing data...")
        linkButtons(remoteSmallNotification, remoteBigNotification)
        val intent = Intent(service, RadioPlayingAct::class.java)
        intent.putExtra("notification",true)
        // CLEAR_TOP reuses an existing RadioPlayingAct instead of stacking a new one. The
        // "notification" extra lets that activity tell it was opened from here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
        } else {
            PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The channel id must refer to a channel that already exists, or the notification will not
        // show from Android 8 on.
        val builder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_music_noti)
                .setContentIntent(pendingIntent)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSilent(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContent(remoteSmallNotification)
                .setCustomBigContentView(remoteBigNotification)
        // The notification is ongoing, and cannot be swiped away, only while the player is playing
        // at build time. When paused it can be dismissed.
        builder.setOngoing(service.radioPlayer?.player?.isPlaying ?: false)
        builder.setGroup("RadioGroup")
        builder.setGroupSummary(true)
        val notification = builder.build()
        // The thumbnail is copied into a local before the posted block runs, so that block loads
        // this call's cover.
        val thumbnail = current.thumbnail
        // Load the cover art, then post the notification from the target; the earlier update's
        // load is cancelled, so a slower older cover cannot post over this one
        service.uiHandler.post {
            coverTarget?.let { Glide.with(service).clear(it) }
            coverTarget = Glide.with(service)
                    .asBitmap()
                    .load(thumbnail)
                    .into(RadioNotificationTarget(this, remoteSmallNotification, remoteBigNotification, notification, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
        }
    }

    /**
     * This is read and replaced only inside the block posted to the UI handler, so it always holds
     * the latest pending cover load.
     */
    private var coverTarget: RadioNotificationTarget? = null
}
