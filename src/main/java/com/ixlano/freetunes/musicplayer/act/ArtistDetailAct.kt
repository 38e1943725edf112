/*
 * Shows one artist's songs and videos in a single list fed by ArtistViewModel.artistData. The
 * screen observes that data before it sets the artist on beanLiveData, and pull to refresh sets
 * the artist again. A tap loads the whole list into the YT queue and plays the tapped item, while
 * the more button opens a dialog for that item. The title bar's right slot shows and toggles
 * whether the artist is a favourite, and its label is kept in step by observing the
 * favourite-singer table.
 */
package com.ixlano.freetunes.musicplayer.act

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.widget.views.MultiStateView
import com.ixlano.freetunes.musicplayer.act.adapter.VideoListAdapter
import com.ixlano.freetunes.musicplayer.act.viewmodel.ArtistViewModel
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.databinding.ActivityArtistDetailBinding
import com.ixlano.freetunes.musicplayer.db.DBCallBack
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.extensions.toast
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteSingerViewModel
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * One artist (extra "artist"): the artist's charted songs and videos; pull to reload. The title
 * bar makes the artist a favourite and removes it again.
 */
@AndroidEntryPoint
class ArtistDetailAct : Hilt_ArtistDetailAct<ActivityArtistDetailBinding>() {

    private val mArtistViewModel: ArtistViewModel by viewModels()
    private val mFavoriteSingerViewModel: FavoriteSingerViewModel by viewModels()

    lateinit var adapter: VideoListAdapter
    private var favorite = false

    override fun getViewBinding(): ActivityArtistDetailBinding = ActivityArtistDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // The extra must be present, or the !! throws.
        val artist: ArtistBean = intent.getParcelableExtra("artist")!!
        binding.commonTitleBar.tvCenterTitle.text = artist.name
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        binding.stateLayout.messageView.setText(R.string.top_load_error)
        adapter = VideoListAdapter({ position ->
            BottomVideoMoreDialog.newInstance(adapter.data[position] as MusicBean).show(supportFragmentManager, "more")
        }, false)
        // The queue gets every row in list order, songs then videos, before the tapped item
        // starts.
        adapter.setOnItemClickListener { _, _, position ->
            QueueSingleton.getInstance(QueueType.YT).setQueueList(adapter.data.map { it as MusicBean })
            YTPlayerUtils.startAndPlayNew(this, adapter.data[position] as MusicBean)
        }
        binding.rootRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.rootRecyclerview.adapter = adapter

        // Any finished state stops the refresh spinner. During a pull-to-refresh the loading view
        // is skipped, so the current list stays on screen.
        mArtistViewModel.artistData.observe(this) { resource ->
            if (resource.status != Resource.Status.LOADING) binding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Resource.Status.LOADING -> if (!binding.swipeRefresh.isRefreshing) {
                    binding.stateLayout.viewState = MultiStateView.ViewState.LOADING
                }
                Resource.Status.ERROR -> binding.stateLayout.viewState = MultiStateView.ViewState.ERROR
                Resource.Status.SUCCESS -> {
                    binding.stateLayout.viewState = MultiStateView.ViewState.CONTENT
                    // Songs come before videos, and this is also the order a tap puts into the
                    // queue.
                    adapter.setList(resource.data!!.songList + resource.data.videoList)
                }
            }
        }
        mArtistViewModel.beanLiveData.value = artist
        // Setting the same artist again is still a new LiveData value, so beanLiveData's observers
        // are notified each time.
        binding.swipeRefresh.setOnRefreshListener { mArtistViewModel.beanLiveData.value = artist }

        // The label is taken to be rlMore's first child.
        val favoriteText = binding.commonTitleBar.rlMore.getChildAt(0) as TextView
        binding.commonTitleBar.rlMore.visibility = View.VISIBLE
        // A null name is looked up as the empty string, and the label flips whenever the table
        // changes.
        mFavoriteSingerViewModel.repository.favoriteSingerDao.queryFavoriteSingerByName(artist.name ?: "").observe(this) {
            favorite = it.isNotEmpty()
            favoriteText.setText(if (favorite) R.string.dis_remove else R.string.dis_favorite)
        }
        binding.commonTitleBar.rlMore.setOnClickListener {
            // The action is fixed at tap time, so the toast names the action that was started even
            // if the observer flips favorite before the callback runs.
            val adding = !favorite
            val callBack = object : DBCallBack {
                override fun success() {
                    toast(getString(if (adding) R.string.dis_favorite_added else R.string.dis_favorite_removed))
                }

                override fun error() {
                }
            }
            if (adding) {
                mFavoriteSingerViewModel.insert(artist, callBack)
            } else {
                mFavoriteSingerViewModel.deleteByName(artist.name ?: "", callBack)
            }
        }
    }
}
