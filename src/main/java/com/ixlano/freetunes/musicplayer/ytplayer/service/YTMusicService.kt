/*
 * Plays queued MusicBean items through a WebView page shown in a small floating overlay window. It
 * relays the player's playback callbacks to a notification, to registered observers and to
 * EventBus MusicPlayingEvent posts. onCreate builds the WebView, the YTMusicPlayer, the
 * YTWindowHelper overlay windows and finally the notification, in that order. onStartCommand maps
 * intent actions from outside callers and from the notification onto playNext, playPrevious,
 * playOrPause or stopSelf. Three private fields, errorsInRow, userPaused and adShowing, carry
 * state between callbacks for error skipping and for pausing and resuming around ads. onDestroy
 * undoes this setup and saves the YT queue as JSON.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import com.app.adscore.bus.AdEvent
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.eventbus.MusicPlayingEvent
import com.ixlano.freetunes.musicplayer.eventbus.WatchReceiverEvent
import com.ixlano.freetunes.musicplayer.extensions.getPx
import com.ixlano.freetunes.musicplayer.extensions.hide
import com.ixlano.freetunes.musicplayer.extensions.hidden
import com.ixlano.freetunes.musicplayer.extensions.showView
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.FileUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode
import com.ixlano.freetunes.musicplayer.ytplayer.js.JSInterface
import com.ixlano.freetunes.musicplayer.ytplayer.noti.YTNotification
import com.ixlano.freetunes.musicplayer.ytplayer.noti.YTNotificationCustom
import com.ixlano.freetunes.musicplayer.ytplayer.player.PlayerPlaybackCallback
import com.ixlano.freetunes.musicplayer.ytplayer.player.YTMusicPlayer
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.receiver.WatchReceiver
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTWindowHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YTMusicService : Service(), PlayerPlaybackCallback<MusicBean> {
    /**
     * Assigned only at the end of onCreate, yet the pause, playing and media-change callbacks call
     * update() on it, so none of those may fire before onCreate completes.
     */
    lateinit var ytNotification: YTNotificationCustom
    /**
     * Returned from every onBind; a bound client calls getService to hold this instance directly,
     * which works only within the same process.
     */
    val binder = YTServiceBinder()

    lateinit var ytMusicPlayer: YTMusicPlayer

    /**
     * Listeners fed onBuffering, onPauseCall, onPlayingCall and onMediaChangeCall. Dispatch
     * iterates this ArrayList, so adding or removing a listener from inside a callback would throw
     * ConcurrentModificationException. Cleared in onDestroy.
     */
    val mPlayerStatusObserver = ArrayList<PlayerPlaybackCallback<MusicBean>>()

    companion object {
        // Set true in onCreate and false in onDestroy; @JvmField exposes it to Java as a plain
        // static field.
        @JvmField
        var isServiceRunning: Boolean = false
    }

    inner class YTServiceBinder : Binder() {
        fun getService(): YTMusicService = this@YTMusicService
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onBuffering() {

        LogggUtil.d("YTMusicService", "YTPlayer = onBuffering")

        for (o in mPlayerStatusObserver) {
            o.onBuffering()
        }
    }

    override fun onReadyCall() {

    }

    /**
     * A playback error moves on to the next queue item in list order, also in loop-one mode, and
     * reports not playing; once every queued item has failed in a row it stops there. Unlike
     * pause and play, this and onPlayEndCall are not forwarded to mPlayerStatusObserver.
     */
    override fun onErrorCall() {

        val queue = QueueSingleton.getInstance(QueueType.YT)
        // The counter is pre-incremented on every error. With 3 queued items, the first and second
        // errors give 1 and 2, which are below 3, so each skips; the third gives 3 and stops. An
        // empty queue gives 1, which is not below 0, so it never skips.
        if (++errorsInRow < queue.size()) {
            val mode = queue.playMode
            if (mode == PlayMode.LOOP_ONE) queue.playMode = PlayMode.LOOP_LIST
            playNext()
            // Restoring the saved mode right after the skip keeps a user's loop-one setting for
            // later tracks.
            queue.playMode = mode
        }

        EventBus.getDefault().post(MusicPlayingEvent(false))
    }

    override fun onPauseCall() {

        LogggUtil.d("YTMusicService", "YTPlayer = onPause")

        ytNotification.update()

        for (o in mPlayerStatusObserver) {
            o.onPauseCall()
        }

        EventBus.getDefault().post(MusicPlayingEvent(false))
    }

    override fun onPlayEndCall() {

        // Advances with playNext, and then reports not playing while the next item loads.
        playNext()

        EventBus.getDefault().post(MusicPlayingEvent(false))

    }

    override fun onPlayingCall() {

        LogggUtil.d("YTMusicService", "YTPlayer = onPlaying")
        // A track that actually starts ends the current error run, so later errors count from zero
        // again.
        errorsInRow = 0
        // A video that starts while an ad is on screen waits for the ad to close.
        if (adShowing) ytMusicPlayer.pause()

        ytNotification.update()

        for (o in mPlayerStatusObserver) {
            o.onPlayingCall()
        }

        EventBus.getDefault().post(MusicPlayingEvent(true))
    }

    override fun onMediaChangeCall(music: MusicBean) {

        LogggUtil.d("YTMusicService", "YTPlayer = onMediaChange")
        // A new track clears any earlier user pause, so an ad dismissed during this track resumes
        // it.
        userPaused = false

        ytNotification.update()

        for (o in mPlayerStatusObserver) {
            o.onMediaChangeCall(music)
        }

    }

    override fun onCreate() {

        LogggUtil.d("YTMusicService", " onCreate")

        // Subscribes handleWatchReceiverEvent and hideSmallPlayerAndPause; onDestroy unregisters
        // this first.
        EventBus.getDefault().register(this)

        // Register the receiver
        isServiceRunning = true

        uiHandler = Handler(Looper.getMainLooper())

        mWatchReceiver = WatchReceiver(this)

        // Screen off and on, user unlock and system-dialog close are delivered to WatchReceiver.
        // It is registered through its own service field, and onDestroy unregisters it the same
        // way.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        filter.addAction(Intent.ACTION_USER_PRESENT)

        mWatchReceiver?.let {
            it.service.registerReceiver(it, filter)
        }

        // Gets this service for both constructor arguments; it is also registered on EventBus and
        // is unregistered in onDestroy.
        ytMusicPlayer = YTMusicPlayer(this, this)

        EventBus.getDefault().register(ytMusicPlayer)

        // Web player
        val player = ytMusicPlayer
        val webView = WebView(this)
        player.player = webView
        webView.settings.javaScriptEnabled = true
        // The page and its bridge can be inspected only on a debuggable build.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.webChromeClient = WebChromeClient()
        // Lets the page start each video without a touch on the WebView, which the service needs
        // because tracks start from intents and queue steps.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // API 22 and above get a fixed desktop browser user agent; older versions keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            webView.settings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.164 Safari/537.36"
        } else {
            val defaultUserAgent = WebSettings.getDefaultUserAgent(this)
            webView.settings.userAgentString = defaultUserAgent
        }
        // Exposes JSInterface to the page script as window.javascriptInterface.
        webView.addJavascriptInterface(JSInterface(), "javascriptInterface")
        webView.webViewClient = object : WebViewClient() {}
        // The asset HTML is loaded as a string with playerBaseUrl as its base, so relative URLs
        // and same-origin checks resolve against that origin.
        webView.loadDataWithBaseURL(
            YTPlayerUtils.playerBaseUrl,
            FileUtils.loadJSONFromAsset(this, "yt_player.html"), "text/html", "UTF-8", null
        )

        // Floating windows
        val helper = YTWindowHelper(this)
        player.mWindowHelper = helper
        helper.mTitleBarHeight = resources.getDimension(R.dimen.dp_14).toInt()
        LogggUtil.d("YTMusicService", "title bar height =" + helper.mTitleBarHeight)
        helper.ytPlayer = player

        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O onward and TYPE_PHONE
        // before it; adding either needs draw-over-other-apps permission.
        val windowType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_PHONE

        // The small player wraps its content and is not focusable, so key input stays with the app
        // underneath.
        val smallPlayerParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        smallPlayerParams.gravity = Gravity.CENTER
        helper.mSmallPlayerParams = smallPlayerParams

        // The close target is a full-width strip pinned to the bottom; its height becomes
        // 70.getPx() before it is added.
        val closeParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        closeParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        helper.mCloseParams = closeParams

        helper.mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val smallLayout = inflater.inflate(R.layout.yt_player_small, null) as RelativeLayout
        helper.mSmallLayout = smallLayout
        // Throws if yt_player_small lacks a player_container view.
        val container = smallLayout.findViewById<ViewGroup>(R.id.player_container)!!
        val containerParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        containerParams.gravity = Gravity.CENTER
        container.addView(webView, containerParams)
        // The size is applied to the params before addView, so the window first appears at its
        // final size.
        helper.setPlayerSize(helper.mSmallPlayerParams!!)
        helper.mWindowManager!!.addView(helper.mSmallLayout, helper.mSmallPlayerParams)

        val closeLayout = inflater.inflate(R.layout.yt_player_close, null, false) as RelativeLayout
        helper.mCloseLayout = closeLayout
        // The close strip is added to the window manager already hidden.
        closeLayout.hidden()
        helper.mCloseParams?.height = 70.getPx()
        helper.mWindowManager!!.addView(helper.mCloseLayout, helper.mCloseParams)

        helper.mSmallLayout!!.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener { }
        )
        helper.mCloseLayout!!.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener { }
        )
        // The helper receives every touch on the small player window.
        helper.mSmallLayout?.setOnTouchListener(helper)

        // Created last, after the player and windows exist.
        ytNotification = YTNotificationCustom()
        ytNotification.init(this)
    }

    var mWatchReceiver: WatchReceiver? = null
    /**
     * Consecutive onErrorCall calls since the last onPlayingCall; compared with the queue size to
     * stop skipping.
     */
    private var errorsInRow = 0
    /**
     * Set by playOrPause, cleared by onMediaChangeCall, read on ad dismiss.
     */
    private var userPaused = false
    /**
     * True between an ad DISPLAY and DISMISS event; onPlayingCall pauses any track that starts in
     * that span.
     */
    private var adShowing = false
    var uiHandler: Handler? = null


    /**
     * EventBus is unregistered first, so no ad or watch event reaches the player while it is being
     * torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        mWatchReceiver?.let {
            it.service.unregisterReceiver(it)
        }

        EventBus.getDefault().unregister(ytMusicPlayer)

        ytMusicPlayer.mWindowHelper?.closeWindow()

        ytMusicPlayer.stop()

        // The WebView is detached from its overlay container before destroy() and is then dropped
        // from the player.
        if (ytMusicPlayer.player != null) {
            if (ytMusicPlayer.player!!.parent != null) {
                (ytMusicPlayer.player!!.parent as ViewGroup).removeView(ytMusicPlayer.player)
            }
            ytMusicPlayer.player!!.destroy()
            ytMusicPlayer.player = null
        }

        val notification: YTNotification = ytNotification
        LogggUtil.d(notification.TAG, " stop Notification")
        // The notification is marked stopped before the service leaves the foreground and the
        // notification entry is cancelled by its id.
        notification.is_first = false
        notification.stopped = true
        notification.service.stopForeground(true)
        notification.notificationManagerCompat.cancel(notification.NOTIFICATION_ID)

        isServiceRunning = false

        mPlayerStatusObserver.clear()

        LogggUtil.d("YTPlayerUtils", "saveAllMusicYTQueue")

        // The whole YT queue is serialized with Gson under BASE_KEY1; apply() writes in the
        // background.
        SuperSp.cacheSp.edit()
            .putString("BASE_KEY1", CommonUtils.getGson().toJson(QueueSingleton.getInstance(QueueType.YT)))
            .apply()


        LogggUtil.d("YTMusicService", "YTPlayerService = onDestroy")

    }

    fun isPlaying(): Boolean {
        return ytMusicPlayer.isPlaying
    }

    /**
     * A null intent or action, or an unknown action, only logs. OUTSIDE_ and NOTI_ actions of the
     * same kind call the same method.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogggUtil.d("YTMusicService", " onStartCommand")

        if (intent != null && intent.action != null) {

            LogggUtil.d("YTMusicService", " handleAction  action = " + intent.action)

            when (intent.action) {

                "ACTION_OUTSIDE_START_PLAY_NEW_VIDEO" -> {
                    // Throws if the intent carries no MusicBean extra.
                    val musicBean = intent.getParcelableExtra<MusicBean>("MusicBean")!!

                    LogggUtil.d("YTMusicService", "ACTION_OUTSIDE_START_PLAY_NEW_VIDEO =  ${musicBean.title}")

                    ytMusicPlayer.start(musicBean)

                }

                "ACTION_OUTSIDE_PRE_VIDEO" -> {
                    playPrevious()
                }

                "ACTION_OUTSIDE_PLAY_AND_PAUSE_VIDEO" -> {
                    playOrPause()
                }

                "ACTION_OUTSIDE_NEXT_VIDEO" -> {
                    playNext()
                }

                "ACTION_NOTI_PRE_VIDEO" -> {
                    playPrevious()
                }

                "ACTION_NOTI_PLAY_AND_PAUSE_VIDEO" -> {
                    playOrPause()
                }

                "ACTION_NOTI_NEXT_VIDEO" -> {
                    playNext()
                }

                "ACTION_NOTI_CLOSE_SERVICE" -> {
                    // onDestroy runs later, but the not-playing event is posted at once.
                    stopSelf()

                    EventBus.getDefault().post(MusicPlayingEvent(false))

                    LogggUtil.d("YTMusicService", "YTPlayerService = quitService")
                }

            }
        }

        // After a kill, the system does not recreate the service with a null intent.
        return START_NOT_STICKY
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWatchReceiverEvent(event: WatchReceiverEvent) {

    }

    /**
     * Only DISPLAY and DISMISS change anything. Pausing here bypasses playOrPause, so userPaused
     * keeps the user's own choice for the resume on dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideSmallPlayerAndPause(event: AdEvent) {

        if (event.mAdStatus == AdEvent.AdStatus.DISPLAY) {
            adShowing = true
            ytMusicPlayer.pause()

            ytMusicPlayer.mWindowHelper?.let { player ->

                player.mSmallLayout?.let {
                    it.hide()
                }
            }

        }

        // On dismiss the player is shown again, and playback resumes unless the user had paused
        // it.
        if (event.mAdStatus == AdEvent.AdStatus.DISMISS) {
            adShowing = false
            if (!userPaused) ytMusicPlayer.play()

            ytMusicPlayer.mWindowHelper?.let { player ->

                player.mSmallLayout?.let {
                    it.showView()
                }
            }

        }
    }

    fun playNext() {

        // The queue chooses the next item; realStartPlay then loads mCurrentMusic into the page.
        ytMusicPlayer.mCurrentMusic = QueueSingleton.getInstance(QueueType.YT).getNextMusic()

        LogggUtil.d(ytMusicPlayer.TAG, " playNext = ${ytMusicPlayer.mCurrentMusic?.title}")

        ytMusicPlayer.realStartPlay()

    }

    fun playOrPause(): Boolean {

        // Records whether this call pauses the track. If it was playing, userPaused becomes true
        // and the method returns false. If it was not playing, userPaused becomes false, play
        // starts and the method returns true.
        userPaused = ytMusicPlayer.isPlaying
        if (ytMusicPlayer.isPlaying) {
            ytMusicPlayer.pause()
            return false
        } else {

            ytMusicPlayer.play()
            return true
        }

    }

    fun playPrevious() {

        // Mirrors playNext, but asks the queue for the previous item.
        ytMusicPlayer.mCurrentMusic = QueueSingleton.getInstance(QueueType.YT).getPrevious()

        LogggUtil.d(ytMusicPlayer.TAG, " playPrevious = ${ytMusicPlayer.mCurrentMusic?.title}")

        ytMusicPlayer.realStartPlay()

    }

}
