package com.app.adscore.applovin

import android.view.View
import com.ixlano.freetunes.musicplayer.home.fm.RadioHeadHolder
import com.ixlano.freetunes.musicplayer.home.fm.list.RadioListActivity
import com.ixlano.freetunes.musicplayer.home.local.LocalTabAct
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.utils.ToastUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyPlaylistAdapter
import com.ixlano.freetunes.musicplayer.home.me.ui.FavoriteActivity
import com.ixlano.freetunes.musicplayer.home.me.ui.FolderPlaylistActivity
import com.ixlano.freetunes.musicplayer.home.me.ui.PlayHistoryActivity
import com.ixlano.freetunes.musicplayer.pro.ProGenresPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProTopChartsPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopOneLayoutItem
import com.ixlano.freetunes.musicplayer.search.ui.SearchDefaultFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoListSearchFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoSearchFragment

// Placeholder: completed by the ads issue (ClickActionListener.kt stays on build/pending.txt until then; delete this file when it comes in). Holds branches 6-16 and 18-20 as that file gives them.
class ClickActionListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            6 -> (target as RadioHeadHolder).let {
                val current = QueueSingleton.getInstance(QueueType.RADIO).getCurrent()
                val list = QueueSingleton.getInstance(QueueType.RADIO).queueList
                current?.let { playing -> RadioPlayingAct.startActivity(it.root.context, playing, ArrayList(list)) }
                    ?: ToastUtils.instance.showToast(it.root.context.getString(R.string.no_radio_playing_now))
            }
            7 -> (target as RadioListActivity).finish()
            8 -> (target as LocalTabAct).finish()
            9 -> (target as MyPlaylistAdapter).title.performClick()
            10 -> (target as FavoriteActivity).finish()
            11 -> (target as FolderPlaylistActivity).finish()
            12 -> (target as PlayHistoryActivity).finish()
            13 -> (target as ProGenresPlaylistAct).finish()
            14 -> (target as ProPlaylistAct).finish()
            15 -> (target as ProTopChartsPlaylistAct).finish()
            16 -> with(target as ChartsTopOneLayoutItem) {
                ProVideoListAct.startActivity(context, item.id.toString(), item.name ?: "", item.cover ?: "")
            }
            18 -> (target as SearchDefaultFragment).apply {
                mSearchDefaultViewModel.deleteallHis()
                mHistoryList.clear()
                initFlowLayout()
            }
            19 -> (target as VideoListSearchFragment).search_key?.also {
                target.mSearchListViewModel.search_type = "search_playlist"
                target.mSearchListViewModel.queryVideoListLiveData.postValue(it)
            }
            20 -> (target as VideoSearchFragment).search_key?.also {
                target.searchViewModel.search_type = "search_video"
                target.searchViewModel.queryVideoLiveData.postValue(it)
            }
        }
    }
}
