package com.ixlano.freetunes.musicplayer.ytplayer.player

import android.webkit.WebView

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.DBUserHelper
import com.ixlano.freetunes.musicplayer.eventbus.MediaPlayChangeEvent
import com.ixlano.freetunes.musicplayer.eventbus.YTPlayerStateEvent
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTWindowHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Plays the YT queue in the page of [player] (assets/yt_player.html): commands go to the page as
 * JavaScript calls, and the page's states come back through JSInterface as YTPlayerStateEvent.
 */
class YTMusicPlayer(val service: YTMusicService, private val callback: PlayerPlaybackCallback<MusicBean>) :
    Playback<MusicBean>() {
    val TAG = "YTMusicPlayer"
    var player: WebView? = null
    var mWindowHelper: YTWindowHelper? = null
    var mCurrentMusic: MusicBean? = null

    var isPlaying = false
        private set

    /** Whether the current video should play: set by a load or play, cleared by pause or stop. */
    var playWhenReady = false
        private set

    /** Commands reach the page only once it has reported ready; the load waits until then. */
    private var isReady = false
    private var loadedId: String? = null

    /** Puts the item into the YT queue as its current item and plays it. */
    override fun start(sourceModel: MusicBean?) {
        val music = sourceModel ?: return
        QueueSingleton.getInstance(QueueType.YT).add(music)
        mCurrentMusic = QueueSingleton.getInstance(QueueType.YT).getCurrent()
        realStartPlay()
    }

    /** Loads mCurrentMusic into the page; with no current item nothing happens. */
    fun realStartPlay() {
        val music = mCurrentMusic ?: return
        playWhenReady = true
        load()
        EventBus.getDefault().post(MediaPlayChangeEvent(QueueType.YT))
        // move the video to the top of the play history
        CoroutineScope(Dispatchers.Main).launch {
            try {
                music.video_id?.let { DBUserHelper.deletePlayHistoryById(it) }
                DBUserHelper.insertPLayHistory(1, music)
            } catch (e: Exception) {
                LogggUtil.e(TAG, "play history: " + e.message)
            }
        }
        callback.onMediaChangeCall(music)
    }

    private fun load() {
        val id = mCurrentMusic?.video_id ?: return
        if (!isReady) return
        loadedId = id
        player?.evaluateJavascript("loadVideo(" + JSONObject.quote(id) + ")", null)
    }

    /** Resumes the loaded video, or loads the queue's current item when none is loaded. */
    fun play() {
        if (mCurrentMusic == null) mCurrentMusic = QueueSingleton.getInstance(QueueType.YT).getCurrent()
        if (loadedId == null || loadedId != mCurrentMusic?.video_id) {
            realStartPlay()
            return
        }
        playWhenReady = true
        command("playVideo()")
    }

    fun pause() {
        playWhenReady = false
        command("pauseVideo()")
    }

    fun stop() {
        playWhenReady = false
        command("stopVideo()")
    }

    fun seekTo(seconds: Int) = command("seekTo($seconds)")

    private fun command(js: String) {
        if (isReady) player?.evaluateJavascript(js, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: YTPlayerStateEvent) {
        LogggUtil.d(TAG, "state = " + event.state)
        when (event.state) {
            "10" -> {
                isReady = true
                if (playWhenReady) load()
                callback.onReadyCall()
            }
            "1" -> {
                isPlaying = true
                callback.onPlayingCall()
            }
            "2" -> {
                isPlaying = false
                callback.onPauseCall()
            }
            "3" -> callback.onBuffering()
            "0" -> {
                isPlaying = false
                callback.onPlayEndCall()
            }
            "9" -> {
                isPlaying = false
                callback.onErrorCall()
            }
        }
    }

    /** Another queue's player has started: this one pauses. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPlayChange(event: MediaPlayChangeEvent) {
        if (event.type != QueueType.YT && playWhenReady) pause()
    }
}
