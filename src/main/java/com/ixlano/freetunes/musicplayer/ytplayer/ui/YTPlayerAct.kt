/*
 * The video player screen follows two sources. When connected, it reads the bound YTMusicService's
 * player; before that, or without a current item, it reads the YT queue in QueueSingleton. Play
 * state arrives as callbacks once this activity joins mPlayerStatusObserver. Time arrives as
 * YTPlayerTimeEvent over EventBus. Previous, play and next are sent as service start intents,
 * while play mode, favourite and seeking are applied here directly. initView registers with
 * EventBus and binds, and onDestroy undoes both.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.ui

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.databinding.ActivityYtplayerBinding
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.download.VideoDownloadUtils
import com.ixlano.freetunes.musicplayer.eventbus.YTPlayerTimeEvent
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode
import com.ixlano.freetunes.musicplayer.ytplayer.player.PlayerPlaybackCallback
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The video player screen: the current video, its time, the controls and the YT queue. It binds to
 * the running YTMusicService to follow its state and sends its buttons to it as start commands.
 */
@AndroidEntryPoint
class YTPlayerAct : Hilt_YTPlayerAct<ActivityYtplayerBinding>(), PlayerPlaybackCallback<MusicBean> {

    private val folderItemViewModel: FolderItemViewModel by viewModels()
    /**
     * Null until the connection is made and again after it drops, so every use goes through a safe
     * call.
     */
    private var service: YTMusicService? = null
    private val queueAdapter = QueueAdapter()
    private var isFavourite = false
    /**
     * True while the user drags the seek bar, so time events do not move the thumb under the
     * finger.
     */
    private var isTracking = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves service null, and the screen keeps showing the
            // queue's state.
            val ytService = (binder as? YTMusicService.YTServiceBinder)?.getService() ?: return
            service = ytService
            // Added here and removed in onDestroy, so the service stops calling this activity once
            // it is gone.
            ytService.mPlayerStatusObserver.add(this@YTPlayerAct)
            // initView ran before the connection, so the screen is refreshed from the player now
            // that it is reachable.
            showMusic(currentMusic())
            showPlaying(ytService.isPlaying())
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    override fun getViewBinding() = ActivityYtplayerBinding.inflate(layoutInflater)

    override fun initView() {
        EventBus.getDefault().register(this)
        // Flags 0 means no BIND_AUTO_CREATE: the connection only completes while the service is
        // running, and binding never starts it.
        bindService(Intent(this, YTMusicService::class.java), connection, 0)

        binding.llBack.setOnClickListener { finish() }
        binding.btnPrevious.setOnClickListener { sendAction("ACTION_OUTSIDE_PRE_VIDEO") }
        binding.btnPlayPause.setOnClickListener { sendAction("ACTION_OUTSIDE_PLAY_AND_PAUSE_VIDEO") }
        binding.btnNext.setOnClickListener { sendAction("ACTION_OUTSIDE_NEXT_VIDEO") }
        binding.btnPlaymode.setOnClickListener {
            val queue = QueueSingleton.getInstance(QueueType.YT)
            // Steps to the next PlayMode and wraps around after the last. For example, with three
            // modes, ordinal 2 gives (2 + 1) % 3 = 0.
            queue.playMode = PlayMode.values()[(queue.playMode.ordinal + 1) % PlayMode.values().size]
            showPlayMode()
        }
        binding.btnFavourite.setOnClickListener {
            val music = currentMusic() ?: return@setOnClickListener
            if (isFavourite) folderItemViewModel.deleteFromFavoriteFoldList(music)
            else folderItemViewModel.addToFavorite(music)
            // Flips the button at once, without waiting for the favourite query observed in
            // showMusic.
            showFavourite(!isFavourite)
        }
        // Read once at setup, so a config change shows only after the screen is rebuilt.
        binding.btnDown.visibility = if (AppUtils.getAppConfig().enableDownload) View.VISIBLE else View.GONE
        binding.btnDown.setOnClickListener {
            currentMusic()?.let { VideoDownloadUtils.startDownload(this, it) }
        }
        binding.btnMore.setOnClickListener {
            currentMusic()?.let {
                val dialog = BottomVideoMoreDialog.newInstance(it)
                // Refreshes the queue list after the dialog's delete.
                dialog.delete = { showQueue() }
                dialog.show(supportFragmentManager, "BottomVideoMoreDialog")
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the label here; onTimeEvent updates it during playback.
                if (fromUser) binding.durationStart.text = CommonUtils.formatDuration(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                // The bar's max is the total in seconds from onTimeEvent, so progress is a time in
                // seconds. The seek is sent once, when the drag ends.
                service?.ytMusicPlayer?.seekTo(seekBar.progress)
            }
        })
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = queueAdapter
        queueAdapter.setOnItemClickListener { _, _, position ->
            YTPlayerUtils.startAndPlayNew(this, queueAdapter.getItem(position))
        }
        showMusic(currentMusic())
        showPlayMode()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        service?.mPlayerStatusObserver?.remove(this)
        // The observer is removed before unbinding, while service is still set.
        unbindService(connection)
        super.onDestroy()
    }

    /**
     * Prefers the player's item and falls back to the queue's current item when there is no
     * connection or the player has none.
     */
    private fun currentMusic(): MusicBean? =
        service?.ytMusicPlayer?.mCurrentMusic ?: QueueSingleton.getInstance(QueueType.YT).getCurrent()

    private fun sendAction(action: String) {
        // The action string is delivered to the service's onStartCommand, which decides what to
        // do.
        startService(Intent(this, YTMusicService::class.java).setAction(action))
    }

    private fun showMusic(music: MusicBean?) {
        binding.tvTitle.text = music?.title
        binding.tvSubtitle.text = music?.sub_title
        Glide.with(this).load(music?.thumbnail)
            .placeholder(R.drawable.ic_album_cover)
            .error(R.drawable.ic_album_cover)
            .into(binding.ivAlbumCover)
        // Starts as not favourite, so the previous item's state does not linger until the query
        // answers.
        showFavourite(false)
        // Favourite is on when a record exists for this id. With no video_id, the button stays
        // off.
        music?.video_id?.let { id ->
            folderItemViewModel.queryFavVideoById(id).observe(this) { showFavourite(it != null) }
        }
        showQueue()
    }

    private fun showQueue() {
        // Passes a copy, so the adapter never holds the queue's own list.
        queueAdapter.setList(ArrayList(QueueSingleton.getInstance(QueueType.YT).queueList))
    }

    private fun showPlaying(playing: Boolean) {
        // Any play or pause state replaces the buffering view that onBuffering shows.
        binding.btnBuffering.visibility = View.GONE
        binding.btnPlayPause.visibility = View.VISIBLE
        binding.btnPlayPause.setImageResource(if (playing) R.drawable.ic_yt_pause else R.drawable.ic_yt_play)
    }

    private fun showPlayMode() {
        binding.btnPlaymode.setImageResource(
            when (QueueSingleton.getInstance(QueueType.YT).playMode) {
                PlayMode.LOOP_LIST -> R.drawable.ic_yt_mode_list
                PlayMode.LOOP_ONE -> R.drawable.ic_yt_mode_one
                PlayMode.SHUFFLE -> R.drawable.ic_yt_mode_shuffle
            }
        )
    }

    private fun showFavourite(favourite: Boolean) {
        isFavourite = favourite
        binding.btnFavourite.setImageResource(if (favourite) R.drawable.ic_yt_fav_on else R.drawable.ic_yt_fav_off)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeEvent(event: YTPlayerTimeEvent) {
        // Times arrive as text and may hold fractions: "12.7" gives 12, and unparsable text gives
        // 0.
        val current = event.current.toDoubleOrNull()?.toInt() ?: 0
        val total = event.total.toDoubleOrNull()?.toInt() ?: 0
        // Set on every event, because a new video brings a new total.
        binding.seekBar.max = total
        if (!isTracking) binding.seekBar.progress = current
        binding.durationStart.text = CommonUtils.formatDuration(current)
        binding.durationEnd.text = CommonUtils.formatDuration(total)
    }

    override fun onMediaChangeCall(media: MusicBean) {
        // Resets the thumb, so the old position does not show until the first time event for the
        // new item.
        binding.seekBar.progress = 0
        showMusic(media)
    }

    override fun onPauseCall() = showPlaying(false)

    override fun onPlayingCall() = showPlaying(true)

    override fun onBuffering() {
        binding.btnPlayPause.visibility = View.INVISIBLE
        binding.btnBuffering.visibility = View.VISIBLE
    }

    override fun onReadyCall() {}

    override fun onPlayEndCall() {}

    override fun onErrorCall() {}

    /** The YT queue, the current item's title in the accent colour. */
    class QueueAdapter : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_yt_queue) {
        override fun convert(holder: BaseViewHolder, item: MusicBean) {
            // Decided at each bind by equality with the queue's current item, so the highlight
            // moves only when rows are bound again, as showQueue does.
            val current = item == QueueSingleton.getInstance(QueueType.YT).getCurrent()
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_subtitle, item.sub_title)
            holder.getView<TextView>(R.id.tv_title).setTextColor(
                ContextCompat.getColor(context, if (current) R.color.video_current else R.color.video_text_main)
            )
        }
    }
}
