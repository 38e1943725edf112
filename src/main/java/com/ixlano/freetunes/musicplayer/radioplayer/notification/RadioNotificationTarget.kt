package com.ixlano.freetunes.musicplayer.radioplayer.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.RemoteViews

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

import kotlin.jvm.internal.Ref

/**
 * Receives the cover, fills both views, sets the play/pause icon, then posts or foregrounds the
 * notification.
 */
class RadioNotificationTarget(owner: RadioNotification?, remoteSmallNotification: Ref.ObjectRef<RemoteViews>?, remoteBigNotification: Ref.ObjectRef<RemoteViews>?, notification: Ref.ObjectRef<android.app.Notification>?, width: Int, height: Int) : CustomTarget<Bitmap>(width, height) {
    private val remoteSmallNotification
            : Ref.ObjectRef<RemoteViews>
    private val remoteBigNotification
            : Ref.ObjectRef<RemoteViews>
    private val notification // used for updating notification information
            : Ref.ObjectRef<android.app.Notification>
    private val owner: RadioNotification

    override fun onLoadCleared(placeholder: Drawable?) {}
    /**
     * A failed load still posts the notification, using default_banner.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        update(null)
    }

    override fun onResourceReady(finalBitmap: Bitmap, transition: Transition<in Bitmap>?) {
        update(finalBitmap)
    }

    fun update(finalBitmap: Bitmap?) {
        var update = finalBitmap
        if (finalBitmap == null) {
            update = BitmapFactory.decodeResource(owner.service.resources, R.drawable.default_banner)
        }
        remoteSmallNotification.element!!.setImageViewBitmap(R.id.image, update)
        remoteBigNotification.element!!.setImageViewBitmap(R.id.image, update)
        val playButtonResId: Int
        // The icon follows the player's state when the load finishes, not when update() ran.
        playButtonResId = if (owner.service.radioPlayer?.player?.isPlaying == true) R.drawable.ic_noti_pause else R.drawable.ic_noti_play
        remoteSmallNotification.element!!.setImageViewResource(R.id.action_play_pause, playButtonResId)
        remoteBigNotification.element!!.setImageViewResource(R.id.action_play_pause, playButtonResId)
        // After quitService the views are still set, but nothing is posted.
        if (owner.stopped) { //we are no longer notifying, so return early
            return
        }
        val impl: RadioNotificationImpl = owner
        val postedNotification = notification.element!!
        LogggUtil.d(impl.TAG, "mode = updateNotifyModeAndPostNotification")
        // Foreground while playing, plain notification otherwise
        val newNotifyMode = if (impl.service.radioPlayer?.player?.isPlaying == true) impl.NOTIFY_MODE_FOREGROUND else 0
        // Only on a change to not playing: foreground is dropped but the notification stays up.
        if (impl.notifyMode != newNotifyMode && newNotifyMode == 0) {
            impl.service.stopForeground(false)
            LogggUtil.d(impl.TAG, "mode = stopForeground")
        }
        // The first post always uses startForeground, whether or not playback has started.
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
        // Remembered so the next call can detect the playing-to-paused change.
        impl.notifyMode = newNotifyMode
    }

    init {
        // All four arguments are required. A null one throws here.
        this.owner = owner!!
        this.remoteSmallNotification = remoteSmallNotification!!
        this.remoteBigNotification = remoteBigNotification!!
        this.notification = notification!!
    }
}
