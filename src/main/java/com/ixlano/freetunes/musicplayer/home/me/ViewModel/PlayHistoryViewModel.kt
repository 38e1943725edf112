package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.home.me.data.PlayHistoryRepository

class PlayHistoryViewModel(val repository: PlayHistoryRepository) : ViewModel() {

    /** The play history of one source, newest first; it updates as items are played. */
    fun getPlayHistory(type: Int): LiveData<List<PlayHisBean>> = repository.getAllPlayHis(type)
}
