/*
 * Receives the cover bitmap that Glide loads for one RadioNotification.update call. It finishes
 * that call's views and posts the notification. When the load fails, a default banner is used
 * instead. The target sets the play/pause icon from the player's state at the moment the load
 * completes. It then moves the service between foreground and plain-notification mode based on the
 * owner's notifyMode and is_first.
 */
package com.ixlano.freetunes.musicplayer.radioplayer.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.RemoteViews

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

/**
 * Each instance holds the views and the Notification built by one update call. Changing the
 * RemoteViews here changes what that Notification shows, because the views were attached to it
 * before build.
 */
class RadioNotificationTarget(private val owner: RadioNotification, private val remoteSmallNotification: RemoteViews, private val remoteBigNotification: RemoteViews, private val postedNotification: android.app.Notification, width: Int, height: Int) : CustomTarget<Bitmap>(width, height) {

    override fun onLoadCleared(placeholder: Drawable?) {}
    /**
     * A failed load takes the same path as a successful one, with a null bitmap, so the
     * notification is still posted.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        update(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        update(resource)
    }

    fun update(bitmap: Bitmap?) {
        var cover = bitmap
        if (bitmap == null) {
            cover = BitmapFactory.decodeResource(owner.service.resources, R.drawable.default_banner)
        }
        remoteSmallNotification.setImageViewBitmap(R.id.image, cover)
        remoteBigNotification.setImageViewBitmap(R.id.image, cover)
        val playButtonResId: Int
        // The icon reflects the state when the cover arrives, not when update started. While
        // playing it shows pause, otherwise play.
        playButtonResId = if (owner.service.radioPlayer?.player?.isPlaying == true) R.drawable.ic_noti_pause else R.drawable.ic_noti_play
        remoteSmallNotification.setImageViewResource(R.id.action_play_pause, playButtonResId)
        remoteBigNotification.setImageViewResource(R.id.action_play_pause, playButtonResId)
        if (owner.stopped) { //we are no longer notifying, so return early
            return
        }
        val impl: RadioNotificationBase = owner
        LogggUtil.d(impl.TAG, "mode = updateNotifyModeAndPostNotification")
        // Foreground while playing, plain notification otherwise
        val newNotifyMode = if (impl.service.radioPlayer?.player?.isPlaying == true) impl.NOTIFY_MODE_FOREGROUND else 0
        // Leaving foreground uses stopForeground(false), so the notification stays visible and can
        // then be updated through notify.
        if (impl.notifyMode != newNotifyMode && newNotifyMode == 0) {
            impl.service.stopForeground(false)
            LogggUtil.d(impl.TAG, "mode = stopForeground")
        }
        // The first post always goes through startForeground, whether or not playback has begun.
        // For example, if the first update arrives while paused, startForeground runs, notifyMode
        // becomes 0, and later paused updates use notify.
        if (impl.is_first) {
            impl.is_first = false
            impl.service.startForeground(impl.NOTIFICATION_ID, postedNotification)
            LogggUtil.d(impl.TAG, "first init notificaton")
        } else if (newNotifyMode == impl.NOTIFY_MODE_FOREGROUND) {
            impl.service.startForeground(impl.NOTIFICATION_ID, postedNotification)
            LogggUtil.d(impl.TAG, "mode = startForeground notification")
        } else if (newNotifyMode == 0) {
            impl.notificationManagerCompat.notify(impl.NOTIFICATION_ID, postedNotification)
            LogggUtil.d(impl.TAG, "mode = notify notification")
        }
        // Remembering the mode is what lets the next call detect a change from foreground to
        // plain.
        impl.notifyMode = newNotifyMode
    }
}
