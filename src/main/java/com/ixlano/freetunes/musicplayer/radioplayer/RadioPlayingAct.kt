/*
 * Drives the radio player screen through the RADIO queue, RadioPlayerService and EventBus.
 * initView fills the queue from the intent unless the notification flag is set, starts the
 * service, wires the buttons and shows the current station. Each control sends the service an
 * intent with an action string and leaves the screen unchanged. MusicEvent and CloseService events
 * of the RADIO type then update the buffering view, the play icon and the station, or close the
 * screen. The favourite icon follows a LiveData query on the current station's id.
 */
package com.ixlano.freetunes.musicplayer.radioplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.databinding.ActivityRadioPlayingBinding
import com.ixlano.freetunes.musicplayer.eventbus.CloseService
import com.ixlano.freetunes.musicplayer.eventbus.MusicEvent
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteRadioViewModel
import com.ixlano.freetunes.musicplayer.utils.ImageUtil
import com.ixlano.freetunes.musicplayer.utils.ToastUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The radio player screen. Opened with a station and its list, it makes them the radio queue and
 * starts RadioPlayerService; opened from the notification, it shows what plays. Its buttons send
 * the service the notification's actions, and it follows the service's events.
 */
class RadioPlayingAct : Hilt_RadioPlayingAct<ActivityRadioPlayingBinding>() {

    lateinit var favoriteRadioViewModel: FavoriteRadioViewModel
    /**
     * Mirrors the latest favouriteQuery result; toggleFavourite decides between insert and delete
     * from it.
     */
    var isFavourite = false
    /**
     * Kept so the previous station's observer can be removed when the station changes.
     */
    private var favouriteQuery: LiveData<List<FavoriteRadioBean>>? = null

    override fun getViewBinding() = ActivityRadioPlayingBinding.inflate(layoutInflater)

    override fun initView() {
        favoriteRadioViewModel = ViewModelProvider(this).get(FavoriteRadioViewModel::class.java)
        EventBus.getDefault().register(this)
        // A missing extra reads as false; this class's startActivity never sets it, so its
        // launches fill the queue.
        if (!intent.getBooleanExtra("notification", false)) {
            val queue = QueueSingleton.getInstance(QueueType.RADIO)
            // A missing list leaves the queue's list as it was, but the current station is still
            // replaced.
            intent.getParcelableArrayListExtra<MusicBean>(EXTRA_LIST)?.let { queue.setQueueList(it) }
            queue.setCurrent(intent.getParcelableExtra(EXTRA_BEAN))
            // The queue is filled before the service starts, and this start carries no action.
            startService(Intent(this, RadioPlayerService::class.java))
        }
        binding.llBack.setOnClickListener { finish() }
        binding.btnPrevious.setOnClickListener { sendAction("ACTION_NOTI_PRE_VIDEO") }
        binding.btnPlayPause.setOnClickListener { sendAction("ACTION_NOTI_PLAY_AND_PAUSE_VIDEO") }
        binding.btnNext.setOnClickListener { sendAction("ACTION_NOTI_NEXT_VIDEO") }
        binding.btnFavourite.setOnClickListener { toggleFavourite() }
        showCurrent()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun sendAction(action: String) {
        startService(Intent(this, RadioPlayerService::class.java).setAction(action))
    }

    private fun showCurrent() {
        // With no current station, nothing is shown and no favourite query is made.
        val current = QueueSingleton.getInstance(QueueType.RADIO).getCurrent() ?: return
        binding.tvTitle.text = current.title
        ImageUtil.loadImage(this, current.thumbnail, binding.ivCover)
        // Without this, the previous station's query would keep setting the icon alongside the new
        // one; any row returned for the new id counts as favourite.
        favouriteQuery?.removeObservers(this)
        favouriteQuery = favoriteRadioViewModel.repository.favoriteRadioDao.queryFavoriteRadioByID(current.video_id ?: "")
        favouriteQuery!!.observe(this) { rows ->
            isFavourite = rows.isNotEmpty()
            binding.btnFavourite.setImageResource(if (isFavourite) R.drawable.ic_radio_fav_on else R.drawable.ic_radio_fav_off)
        }
    }

    /** Favourite on and off for the current station. */
    private fun toggleFavourite() {
        val current = QueueSingleton.getInstance(QueueType.RADIO).getCurrent() ?: return
        if (isFavourite) {
            // The icon is not set here; it changes when favouriteQuery emits after the insert or
            // delete.
            favoriteRadioViewModel.deleteById(current.video_id ?: "")
        } else {
            favoriteRadioViewModel.insertFavradio(current)
        }
    }

    private fun showPlaying(playing: Boolean) {
        binding.btnBuffering.visibility = View.GONE
        binding.btnPlayPause.setImageResource(if (playing) R.drawable.ic_noti_pause else R.drawable.ic_noti_play)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(event: MusicEvent) {
        // Events for other queue types are ignored.
        if (event.type != QueueType.RADIO) return
        // The code that toasts radio_play_error also shows the play icon first; a code not listed
        // does nothing.
        when (event.code) {
            291 -> binding.btnBuffering.visibility = View.VISIBLE
            292 -> showPlaying(true)
            293 -> showPlaying(false)
            294 -> {
                showPlaying(false)
                ToastUtils.instance.showToast(getString(R.string.radio_play_error))
            }
            // Reloads the title, cover and favourite query from the queue's new current station.
            295 -> showCurrent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseService(event: CloseService) {
        if (event.type == QueueType.RADIO) finish()
    }

    companion object {
        private const val EXTRA_BEAN = "radio_bean"
        private const val EXTRA_LIST = "radio_list"

        /**
         * Only the MusicBean elements of list are passed on; a list of two beans and one string
         * sends the two beans.
         */
        fun startActivity(context: Context, bean: MusicBean, list: ArrayList<*>) {
            val intent = Intent(context, RadioPlayingAct::class.java)
            intent.putExtra(EXTRA_BEAN, bean)
            intent.putParcelableArrayListExtra(EXTRA_LIST, ArrayList(list.filterIsInstance<MusicBean>()))
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as a service.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
