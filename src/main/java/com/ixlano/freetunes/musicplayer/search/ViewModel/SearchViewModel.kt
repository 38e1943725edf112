/*
 * Turns query strings into search results. Each value set on queryVideoLiveData or
 * queryVideoListLiveData makes switchMap call the repository and switch to the LiveData it
 * returns. listScrolled asks the repository for more results near the end of the list.
 */
package com.ixlano.freetunes.musicplayer.search.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.ixlano.freetunes.musicplayer.search.data.SearchRepository

class SearchViewModel(val repository: SearchRepository) : ViewModel() {

    val queryVideoLiveData = MutableLiveData<String>()
    val repoResult =
        Transformations.switchMap(queryVideoLiveData) { queryString ->
            repository.searchvideo(queryString)
        }

    val queryVideoListLiveData = MutableLiveData<String>()
    val videolistResult = Transformations.switchMap(queryVideoListLiveData){
        query ->
        repository.searchvideolist(query!!)
        }

    var search_type = ""
    fun listScrolled(visibleItemCount: Int, lastVisibleItem: Int, totalItemCount: Int) {
        // For example, 10 visible items, last visible 30 and 45 in total gives 45 >= 45, so more
        // results are requested.
        if (visibleItemCount + lastVisibleItem + 5 >= totalItemCount) {
            // The video query takes precedence over the list query. When neither is set, nothing
            // is requested.
            val query = queryVideoLiveData.value ?: queryVideoListLiveData.value ?: return
            repository.requestMore(query,search_type)
        }
    }
}
