/*
 * Pages through a playlist. Setting mPlaylistLiveData to an id makes switchMap fetch the first
 * page, and fetchNextPage appends later pages to that same list. fetchNextPage must only run after
 * the first page has arrived, because it force-unwraps the current value and its data.
 */
package com.ixlano.freetunes.musicplayer.act.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.TopPageInfoBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.repository.YTPlaylistRepo
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopPlaylistViewModel(val repo: YTPlaylistRepo): ViewModel() {
    val mPlaylistLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the repository's pageInfoBean object, captured once at construction.
     */
    val mTopPageInfo: TopPageInfoBean = repo.pageInfoBean
    val mTopPlaylistModuleData: MutableLiveData<Resource<MutableList<MusicBean>>> = mPlaylistLiveData.switchMap{ playlistId ->
        repo.getFirstPageInfo(playlistId)
    } as MutableLiveData<Resource<MutableList<MusicBean>>>

    fun fetchNextPage() {
        LogggUtil.d("TopPlaylistViewModel", " fetchNextPages")
        // The fetch runs on the IO dispatcher. The switch to Main follows because LiveData's value
        // setter must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            //加载playlist模块
            val newDataList = repo.getNextPageData()
            withContext(Dispatchers.Main) {
                // Appends to the existing list in place. Assigning the same value back is what
                // notifies observers, since changing the list contents alone does not.
                mTopPlaylistModuleData.value!!.data!!.addAll(newDataList)
                mTopPlaylistModuleData.value = mTopPlaylistModuleData.value
                LogggUtil.d("TopPlaylistViewModel", " total live data list size = ${mTopPlaylistModuleData.value!!.data!!.size}")
            }
        }
    }


}
