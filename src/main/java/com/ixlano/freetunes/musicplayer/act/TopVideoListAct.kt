/*
 * Shows one list of videos in a single adapter, filled from one of three sources chosen by the
 * launch intent: a PlaylistBean extra, a country extra, or a ready list of MusicBean. Each
 * companion start function sets only the extras of its own source. initView checks them in that
 * order, so a playlist wins over a country. Tapping a row replaces the YT queue with the whole
 * shown list and plays the tapped item, and a row's more button opens BottomVideoMoreDialog. For a
 * playlist, the view model pages the list, and a folder query tracks whether it is saved, which
 * the title bar's right button toggles.
 */
package com.ixlano.freetunes.musicplayer.act

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.widget.views.MultiStateView
import com.ixlano.freetunes.musicplayer.act.adapter.VideoListAdapter
import com.ixlano.freetunes.musicplayer.act.viewmodel.TopPlaylistViewModel
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.databinding.ActivityTopListBinding
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.extensions.toast
import com.ixlano.freetunes.musicplayer.home.discover.DiscoverViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * A list of videos: a YouTube playlist (paged on scroll; the title bar saves it as a "net" folder
 * and removes it again), a list the Discover tab hands on (18 hot songs, 20 trending), or the hot
 * songs of one country's chart (from the ranking screen).
 */
@AndroidEntryPoint
class TopVideoListAct : Hilt_TopVideoListAct<ActivityTopListBinding>() {

    private val mPlaylistViewModel: TopPlaylistViewModel by viewModels()
    private val mDiscoverViewModel: DiscoverViewModel by viewModels()
    private val mFolderViewModel: FolderViewModel by viewModels()

    lateinit var adapter: VideoListAdapter
    /**
     * Null when the screen was opened for a country or a given list, which sends initView to one
     * of the other two cases.
     */
    private var playlist: PlaylistBean? = null
    /**
     * Tells whether a "net" folder with this playlist's id exists. The folder observer in
     * showPlaylist keeps it current, and the title bar's click handler reads it to choose between
     * removing and saving.
     */
    private var saved = false

    override fun getViewBinding(): ActivityTopListBinding = ActivityTopListBinding.inflate(layoutInflater)

    override fun initView() {
        playlist = intent.getParcelableExtra("PlaylistBean")
        val country = intent.getStringExtra("country")
        // The second argument is true for the country and given-list cases and false for a
        // playlist. The lambda reads adapter.data at click time, so it sees every page loaded so
        // far.
        adapter = VideoListAdapter({ position ->
            BottomVideoMoreDialog.newInstance(adapter.data[position] as MusicBean).show(supportFragmentManager, "more")
        }, playlist == null)
        adapter.setOnItemClickListener { _, _, position ->
            QueueSingleton.getInstance(QueueType.YT).setQueueList(adapter.data.map { it as MusicBean })
            YTPlayerUtils.startAndPlayNew(this, adapter.data[position] as MusicBean)
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        binding.stateLayout.messageView.setText(R.string.top_load_error)

        // Copied into a local val so the smart cast to non-null holds inside when, since the
        // property is a mutable var.
        val playlist = playlist
        when {
            playlist != null -> showPlaylist(playlist)
            country != null -> showCountryChart(country)
            else -> {
                // Defaults to 18 when the extra is missing. Any value other than 20 shows the
                // hot-songs title, so both 18 and 5 give dis_hot_songs.
                val type = intent.getIntExtra("type", 18)
                binding.commonTitleBar.tvCenterTitle.setText(if (type == 20) R.string.dis_trending else R.string.dis_hot_songs)
                // The list arrives whole in the intent, so this case sets up neither a loading
                // state nor paging.
                adapter.setList(intent.getParcelableArrayListExtra<MusicBean>("music_list"))
            }
        }
    }

    private fun showPlaylist(playlist: PlaylistBean) {
        // A playlist without an id is requested, matched against folders and saved under the empty
        // string.
        val playlistId = playlist.playlistId ?: ""
        binding.commonTitleBar.tvCenterTitle.text = playlist.title
        // Reaching the end of the list asks the view model for the next page. The observer below
        // then replaces the adapter's rows with resource.data, so each emission must hold every
        // row so far.
        adapter.loadMoreModule.setOnLoadMoreListener { mPlaylistViewModel.fetchNextPage() }
        mPlaylistViewModel.mTopPlaylistModuleData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> binding.stateLayout.viewState = MultiStateView.ViewState.LOADING
                Resource.Status.ERROR -> binding.stateLayout.viewState = MultiStateView.ViewState.ERROR
                Resource.Status.SUCCESS -> {
                    binding.stateLayout.viewState = MultiStateView.ViewState.CONTENT
                    // Measured before setList replaces the rows. For example, 100 rows shown and
                    // 150 delivered gives true, while 100 and 100 gives false.
                    val grew = resource.data!!.size > adapter.data.size
                    adapter.setList(resource.data)
                    when {
                        // "PAGE_END" in the view model's page info marks the last page and stops
                        // further load-more calls, whatever the size.
                        mPlaylistViewModel.mTopPageInfo.nextPageToken == "PAGE_END" -> adapter.loadMoreModule.loadMoreEnd()
                        // A further page that brought nothing failed; the row offers to try again.
                        grew -> adapter.loadMoreModule.loadMoreComplete()
                        else -> adapter.loadMoreModule.loadMoreFail()
                    }
                    // The save/remove button is hidden while the list is empty, so an empty
                    // playlist cannot be saved.
                    binding.commonTitleBar.rlMore.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        // The id reaches the view model only here, after the observer and the load-more listener
        // above are in place.
        mPlaylistViewModel.mPlaylistLiveData.value = playlistId

        // The Me tab lists every folder but favourites; a "net" folder with this id means saved.
        mFolderViewModel.repository.folderDao.getFolderList("favorite").observe(this) { folders ->
            saved = folders.any { it.folder_type == "net" && it.playlistId == playlistId }
            (binding.commonTitleBar.rlMore.getChildAt(0) as TextView).setText(if (saved) R.string.dis_remove else R.string.top_save)
        }
        // The toast shows at once, but saved changes only when the folder observer sees the table
        // change, which also relabels the button.
        binding.commonTitleBar.rlMore.setOnClickListener {
            if (saved) {
                mFolderViewModel.deleteFolderByPlaylistId(playlistId)
                toast(getString(R.string.dis_playlist_removed))
            } else {
                // The cover falls back to the first row's thumbnail, then to the empty string,
                // when the playlist has none of its own.
                val first = adapter.data.firstOrNull() as MusicBean?
                val bean = PlaylistBean(title = playlist.title ?: "", playlistId = playlistId,
                    thumbnail = playlist.thumbnail ?: first?.thumbnail ?: "",
                    views = adapter.data.size.toString(), count = adapter.data.size.toString())
                // Both views and count get the number of rows loaded so far, so a playlist saved
                // before all its pages load records the smaller count.
                mFolderViewModel.createOnlineFolder(bean)
                toast(getString(R.string.top_saved))
            }
        }
    }

    private fun showCountryChart(country: String) {
        // The title is the country's name in the device language, built from the code alone. For
        // example, "DE" gives "Germany" on an English device.
        binding.commonTitleBar.tvCenterTitle.text = Locale("", country).displayCountry
        // Only hotSongsList of the Discover data is shown, and no load-more listener is set
        // because the chart comes whole.
        mDiscoverViewModel.data.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> binding.stateLayout.viewState = MultiStateView.ViewState.LOADING
                Resource.Status.ERROR -> binding.stateLayout.viewState = MultiStateView.ViewState.ERROR
                Resource.Status.SUCCESS -> {
                    binding.stateLayout.viewState = MultiStateView.ViewState.CONTENT
                    // The data is taken as non-null whenever the status is SUCCESS.
                    adapter.setList(resource.data!!.hotSongsList)
                }
            }
        }
        // The code reaches the view model only after the observer above is attached.
        mDiscoverViewModel.countryCode.value = country
    }

    companion object {
        fun startActivityForPlaylistID(act: FragmentActivity, bean: PlaylistBean) {
            val intent = Intent(act, TopVideoListAct::class.java)
            intent.putExtra("PlaylistBean", bean)
            act.startActivity(intent)
        }

        /**
         * type picks the title on arrival: 20 shows trending, and any other value shows hot songs.
         */
        fun startActivityForHome(act: FragmentActivity, type: Int, list: MutableList<MusicBean>) {
            val intent = Intent(act, TopVideoListAct::class.java)
            intent.putExtra("type", type)
            // Copied into an ArrayList because putParcelableArrayListExtra takes one. initView
            // reads it back under the same "music_list" key.
            intent.putParcelableArrayListExtra("music_list", ArrayList(list))
            act.startActivity(intent)
        }

        fun startActivityForCountry(act: FragmentActivity, countryCode: String) {
            val intent = Intent(act, TopVideoListAct::class.java)
            intent.putExtra("country", countryCode)
            act.startActivity(intent)
        }
    }
}
