/*
 * Takes the artwork bitmap from a Glide load and finishes the notification that
 * YTNotificationCustom built. It puts the cover into both RemoteViews, tints their root from a
 * Palette colour, sets the play/pause icon and then posts the notification. A failed load falls
 * back to a bundled banner and a fixed grey. Posting reads and writes state on the
 * YTNotificationCustom instance (stopped, is_first, notifyMode), so the service's foreground
 * status follows whether it is playing.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.noti

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

/**
 * Width and height are the size Glide is asked for; YTNotificationCustom passes
 * Target.SIZE_ORIGINAL for both.
 */
class NotificationArtTarget(private val custom: YTNotificationCustom, private val remoteSmallNotification: RemoteViews, private val remoteBigNotification: RemoteViews,private val postedNotification: Notification,width: Int, height: Int) :CustomTarget<Bitmap>(width,height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        update(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        update(null)
    }

    fun update(bitmap: Bitmap?){
        val cover: Bitmap
        val useDefaultColor: Boolean
        if (bitmap == null) {
            cover = BitmapFactory.decodeResource(custom.service.resources, R.drawable.default_banner)
            useDefaultColor = true
        } else {
            cover = bitmap
            useDefaultColor = false
        }
        remoteSmallNotification.setImageViewBitmap(R.id.image,cover)
        remoteBigNotification.setImageViewBitmap(R.id.image,cover)

        if(useDefaultColor){
            val color = ContextCompat.getColor(custom.service, R.color.md_grey_800)
            remoteSmallNotification.setInt(R.id.root, "setBackgroundColor", color)
            remoteBigNotification.setInt(R.id.root, "setBackgroundColor", color)
        } else {
            // Swatches are tried in order: vibrant, muted, dark, then light variants. The first
            // one Palette found gives the colour, and if none exists the same grey as the default
            // cover is used.
            val palette = Palette.Builder(cover).generate()
            var swatch = palette.vibrantSwatch
            if (swatch == null) swatch = palette.mutedSwatch
            if (swatch == null) swatch = palette.darkVibrantSwatch
            if (swatch == null) swatch = palette.darkMutedSwatch
            if (swatch == null) swatch = palette.lightVibrantSwatch
            if (swatch == null) swatch = palette.lightMutedSwatch
            val color = swatch?.rgb ?: ContextCompat.getColor(custom.service, R.color.md_grey_800)
            remoteSmallNotification.setInt(R.id.root, "setBackgroundColor", color)
            remoteBigNotification.setInt(R.id.root, "setBackgroundColor", color)
        }
        var res_play = R.drawable.ic_noti_play
        // Pause icon while playing, play icon otherwise; both layouts get the same one.
        if(custom.service.isPlaying()) {
            res_play = R.drawable.ic_noti_pause
        }
        remoteSmallNotification.setImageViewResource(R.id.action_play_pause, res_play)
        remoteBigNotification.setImageViewResource(R.id.action_play_pause, res_play)

        // When stopped is set, the views are still updated but nothing is posted and notifyMode
        // keeps its old value.
        if (custom.stopped) return
        val TAG = custom.TAG
        LogggUtil.d(TAG, "mode = updateNotifyModeAndPostNotification")
        // 1 (NOTIFY_MODE_FOREGROUND) while playing, 0 when paused.
        val mode = if (custom.service.isPlaying()) custom.NOTIFY_MODE_FOREGROUND else 0
        // Only a switch into mode 0 leaves the foreground; false keeps the notification on screen
        // so it can be re-posted below under the same id.
        if (custom.notifyMode != mode && mode == 0) {
            custom.service.stopForeground(false)
            LogggUtil.d(TAG, "mode = stopForeground")
        }
        // The very first post always goes through startForeground, even when the player is not
        // playing.
        if (custom.is_first){
            custom.is_first = false
            custom.service.startForeground(custom.NOTIFICATION_ID, postedNotification)
            LogggUtil.d(TAG, "first init notificaton")
        }else {
            // Playing re-posts through startForeground under the same id; paused posts as a normal
            // notification under that id.
            if (mode == custom.NOTIFY_MODE_FOREGROUND) {
                custom.service.startForeground(custom.NOTIFICATION_ID, postedNotification)
                LogggUtil.d(TAG, "mode = startForeground notification")
            } else if (mode == 0) {
                custom.notificationManagerCompat.notify(custom.NOTIFICATION_ID, postedNotification)
                LogggUtil.d(TAG, "mode = notify notification")
            }
        }
        // Recorded so the next call can spot the move from foreground to 0.
        custom.notifyMode = mode
    }
}
