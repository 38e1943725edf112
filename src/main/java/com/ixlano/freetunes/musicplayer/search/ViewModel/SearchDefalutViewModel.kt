/*
 * Holds search history for the search screen. hislist exposes the DAO's query of all entries as
 * LiveData. insertHis and deleteallHis run repository writes in viewModelScope, so the writes are
 * cancelled when the ViewModel is cleared.
 */
package com.ixlano.freetunes.musicplayer.search.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ixlano.freetunes.musicplayer.bean.SearchHisBean
import com.ixlano.freetunes.musicplayer.search.data.SearchHisRepository

import kotlinx.coroutines.launch

class SearchDefalutViewModel(val repository: SearchHisRepository) : ViewModel() {
    init {
        val rotationAngle: MutableLiveData<ArrayList<String>> = MutableLiveData()
        rotationAngle.value = ArrayList()
    }
    val hislist = repository.searchHisDao.getAllSearchHis().asLiveData()
    fun insertHis(key: String) {
        viewModelScope.launch {
            val saveHis = SearchHisBean(key)
            repository.insert(saveHis)
        }
    }
     fun deleteallHis() {
        viewModelScope.launch{
            repository.deleteall()
        }
    }
}
