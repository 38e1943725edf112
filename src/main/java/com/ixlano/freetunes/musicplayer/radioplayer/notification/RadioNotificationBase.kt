/*
 * Base for the radio service's notification. init binds a RadioPlayerService, builds the
 * NotificationManagerCompat, registers a quiet channel on Android O and later, and then calls the
 * subclass's update(). Subclasses build and post the notification there, using the ID, channel ID
 * and shared state fields declared here.
 */
package com.ixlano.freetunes.musicplayer.radioplayer.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayerService

abstract class RadioNotificationBase {
    lateinit var notificationManagerCompat: NotificationManagerCompat
    lateinit var service: RadioPlayerService

    var stopped = false
    open val TAG = "RadioNotificationBase"

    var `is_first` = true
    val NOTIFICATION_ID = 1999
    /**
     * The channel ID is the app's package name plus a suffix. It is read from App.instance while
     * the object is built, so App.instance must already exist before any subclass is constructed.
     */
    val NOTIFICATION_CHANNEL_ID = App.instance.packageName + ".radioservice"
    val NOTIFY_MODE_FOREGROUND = 1
    var notifyMode = 0

    fun init(radioService: RadioPlayerService) {
        this.service = radioService
        notificationManagerCompat = NotificationManagerCompat.from(
            service
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceName: CharSequence =
                service.getString(R.string.app_name) + "Radio.Service"
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                serviceName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManagerCompat.createNotificationChannel(
                channel
            )
        }
        // This runs last so that service and notificationManagerCompat, both lateinit, are set
        // before the subclass reads them.
        update()
    }

    abstract fun update()
}
