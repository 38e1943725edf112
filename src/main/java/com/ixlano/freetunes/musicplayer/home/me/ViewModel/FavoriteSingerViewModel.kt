/*
 * Runs favorite-artist inserts and deletes through the repository in viewModelScope on the Main
 * dispatcher. It reports each outcome through a DBCallBack. Both success() and error() are invoked
 * on the main thread, so callers may update views inside them.
 */
package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.db.DBCallBack
import com.ixlano.freetunes.musicplayer.home.me.data.FavoriteSingerRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteSingerViewModel(val repository: FavoriteSingerRepository) : ViewModel() {


    fun insert(favoriteSinger: ArtistBean,callBack: DBCallBack) {
        viewModelScope.launch(Dispatchers.Main){
            val id = repository.insertFavoriteSinger(favoriteSinger)
            // An id of -1 goes to error(), and any other id, even 0, goes to success().
            if(id != -1L){
                callBack.success()
            }else{
                callBack.error()
            }
        }
    }

    fun deleteByName(name: String,callBack: DBCallBack) {
        viewModelScope.launch(Dispatchers.Main) {
            val deletedCount = repository.deleteByName(name)
            // A count of 0 goes to error(), and 1 or more goes to success().
            if(deletedCount != 0){
                callBack.success()
            }else{
                callBack.error()
            }
        }
    }
}
