/*
 * Starts favorite radio writes in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. Calls return at once and give the caller no result.
 */
package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.home.me.data.FavoriteRadioRepository

import kotlinx.coroutines.launch

class FavoriteRadioViewModel(val repository: FavoriteRadioRepository) : ViewModel() {
    init {
        MutableLiveData<ArrayList<Any>>().value = ArrayList()
    }
    /**
     * Returns before the insert runs, and no id or error comes back.
     */
    fun insertFavradio(musicBean: MusicBean) {
        viewModelScope.launch {
            repository.insertFavoriteRadio(musicBean)
        }
    }
    /**
     * Removal is keyed by the video id string.
     */
    fun deleteById(videoId:String){
        viewModelScope.launch {
            repository.deleteById(videoId)
        }

    }



}
