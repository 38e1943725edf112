/*
 * One View.OnClickListener class serves many screens. The constructor fixes the object to act on
 * and a numeric id. onClick casts target to the type that id expects, so a target of another type
 * throws ClassCastException. Most ids finish an activity. The others invoke an item's callback,
 * open a player or list screen, clear search history or post a search key. Id 1 does nothing, and
 * any id not listed is handled as a StartGuideActivity.
 */
package com.app.adscore.applovin

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.lanlevan.downlib.giga.ui.common.Deleter
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeCategorylistBeanItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeGenreItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomePlaylistBeanItem
import com.ixlano.freetunes.musicplayer.home.fm.RadioHeadHolder
import com.ixlano.freetunes.musicplayer.home.fm.list.RadioListActivity
import com.ixlano.freetunes.musicplayer.home.local.LocalTabAct
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyPlaylistAdapter
import com.ixlano.freetunes.musicplayer.home.me.ui.FavoriteActivity
import com.ixlano.freetunes.musicplayer.home.me.ui.FolderPlaylistActivity
import com.ixlano.freetunes.musicplayer.home.me.ui.PlayHistoryActivity
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.permission.PermissionUtils
import com.ixlano.freetunes.musicplayer.pro.ProGenresPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProTopChartsPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopOneLayoutItem
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct
import com.ixlano.freetunes.musicplayer.search.ui.SearchBaseActivity
import com.ixlano.freetunes.musicplayer.search.ui.SearchDefaultFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoListSearchFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoSearchFragment
import com.ixlano.freetunes.musicplayer.start.PermissionActivity
import com.ixlano.freetunes.musicplayer.start.StartGuideActivity
import com.ixlano.freetunes.musicplayer.utils.ToastUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

/**
 * Shared click handler; [classId] selects which action runs for [target].
 */
class ClickActionListener(private val target : Any,private val classId : Int) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the result depends only on target and classId.
     */
    override fun onClick(v:View){
        when(classId){

            0 -> {
                (target as AppOpenActivity).finish();
            }

            1 -> {
                // The ad SDK's own call-to-action handler: not the app's.
            }

            2 -> {
                (target as Deleter).apply {
                    // removeAt(0) throws IndexOutOfBoundsException when items is empty. The first
                    // item is removed from items and from mIterator.hidden before applyChanges, so
                    // the adapter refresh sees both changes.
                    val mission = items.removeAt(0)
                    mIterator.hidden.remove(mission)
                    mAdapter.applyChanges()
                    show()
                }
            }

            // Ids 3 to 5 pass the item's realPosition to the callback stored on that item.
            3 -> {
                (target as HomeCategorylistBeanItem).clickListener.invoke(target.realPosition)
            }

            4 -> {
                (target as HomeGenreItem).clickListener.invoke(target.realPosition)
            }

            5 -> {
                (target as HomePlaylistBeanItem).clickListener.invoke(target.realPosition)
            }

            // Reads the RADIO queue. If there is a current item, it opens RadioPlayingAct with
            // that item and the queue list. Otherwise it shows the no_radio_playing_now toast.
            6 -> {
                (target as RadioHeadHolder).let {
                    val queueType = QueueType.RADIO
                    var current = QueueSingleton.getInstance(queueType).getCurrent()
                    val list = QueueSingleton.getInstance(queueType).queueList;
                    val root = it.root
                    current?.let { playing ->
                        val queue = ArrayList(list)
                        RadioPlayingAct.startActivity(root.context, playing, queue)
                    }
                        ?: ToastUtils.instance
                            .showToast(root.context.getString(R.string.no_radio_playing_now))
                }
            }

            7 -> {
                (target as RadioListActivity).finish();
            }

            8 -> {
                (target as LocalTabAct).finish()
            }

            // Hands the click to the title view, so the title's own click handling runs.
            9 -> {
                (target as MyPlaylistAdapter).title.performClick()
            }

            10 -> {
                (target as FavoriteActivity).finish();
            }

            11 -> {
                (target as FolderPlaylistActivity).finish()
            }

            12 -> {
                (target as PlayHistoryActivity).finish();
            }

            13 -> {
                (target as ProGenresPlaylistAct).finish()
            }

            14 -> {
                (target as ProPlaylistAct).finish()
            }

            15 -> {
                (target as ProTopChartsPlaylistAct).finish()
            }

            16 -> {
                with(target as ChartsTopOneLayoutItem){
                    // The id is passed as a string, and a null name or cover becomes an empty
                    // string.
                    ProVideoListAct.startActivity(context, item.id.toString(), item.name ?: "", item.cover ?: "")
                }
            }

            17 -> {
                (target as SearchBaseActivity).finish()
            }

            18 -> {
                (target as SearchDefaultFragment).apply {
                    // The stored history is deleted and the in-memory list is cleared before
                    // initFlowLayout rebuilds the history view, so the view shows no old entries.
                    mSearchDefaultViewModel.deleteallHis()
                    mHistoryList.clear()
                    initFlowLayout()
                }
            }

            // With a null search_key, nothing happens. Otherwise the search type is set before the
            // key is posted, so observers of the LiveData see the new type.
            19 -> {
                (target as VideoListSearchFragment).search_key?.also {
                    target.apply {
                        mSearchListViewModel.search_type = "search_playlist"
                        mSearchListViewModel.queryVideoListLiveData.postValue(it)
                    }
                }
            }

            // Mirrors id 19, using the video search view model and type.
            20 -> {
                (target as VideoSearchFragment).search_key?.also {
                    target.apply {
                        searchViewModel.search_type = "search_video"
                        searchViewModel.queryVideoLiveData.postValue(it)
                    }
                }
            }

            else -> {
                (target as StartGuideActivity).apply {
                    // Asks for the interstitial first, then moves on to the next screen.
                    AdmobInterstitialAdSingle.show(false,target)
                    PermissionUtils.requestList.apply {
                        // The audio permission depends on API level: API 34 checks
                        // READ_MEDIA_AUDIO, while API 30 checks READ_EXTERNAL_STORAGE.
                        var storagePer = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE;
                        val storageEnabled = ContextCompat.checkSelfPermission(target, storagePer) == PackageManager.PERMISSION_GRANTED

                        // Both branches finish the guide activity. Without the permission, the
                        // next screen is PermissionActivity, and with it, MainActivity.
                        if (!storageEnabled) {
                            startActivity(Intent(target, PermissionActivity::class.java));
                            finish();
                        } else {
                            startActivity(Intent(target, MainActivity::class.java));
                            finish();
                        }
                    }
                }
            }
        }
    }
}
