/*
 * Base for the player notification: it holds the service, the notification manager, the fixed id
 * and channel, and the flags that subclasses and NotificationArtTarget share. init must run before
 * anything else, because service and notificationManagerCompat are lateinit. On Android O and
 * later it registers a high-importance channel with lights and vibration off, then calls the
 * subclass's update.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.noti

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService

abstract class YTNotification{
    open val TAG = "YTNotification"
    lateinit var service: YTMusicService
    var stopped: Boolean = false

    var is_first = true
    lateinit var notificationManagerCompat: NotificationManagerCompat
    val NOTIFICATION_ID = 0x7E5

    val NOTIFICATION_CHANNEL_ID = App.instance.packageName + ".ytservice"

    val NOTIFY_MODE_FOREGROUND = 1
    /**
     * Starts at 0, the not-foreground mode, until a post while playing sets it to
     * NOTIFY_MODE_FOREGROUND.
     */
    var notifyMode: Int = 0
    fun init(ytMusicService: YTMusicService) {
        this.service = ytMusicService
        this.notificationManagerCompat = NotificationManagerCompat.from(service)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = service.getString(R.string.app_name) + "Service"
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManagerCompat.createNotificationChannel(notificationChannel)
            }
        }
        update()
    }

    abstract fun update()
}
