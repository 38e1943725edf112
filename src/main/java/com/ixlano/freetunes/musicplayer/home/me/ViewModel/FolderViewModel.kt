/*
 * Turns UI requests into folder inserts and deletes on the repository, each launched in
 * viewModelScope so the work ends with the ViewModel and the caller returns at once. Playlist
 * beans are mapped to FolderBeans tagged "net" or "pro", while user folders are stored unchanged.
 */
package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.home.me.data.FolderRepository

import java.util.ArrayList

import kotlinx.coroutines.launch

class FolderViewModel constructor(
    val repository: FolderRepository
):ViewModel() {

    fun createOnlineFolder(bean: PlaylistBean){
        // A playlist with null views yields no folder, and nothing is saved; when views is set, a
        // null title, thumbnail or playlistId makes the !! throw on the caller's thread.
        val folderBean  = bean.views?.let {
            FolderBean(
                title= bean.title!!,
                type = "net",
                cover = bean.thumbnail,
                version = 1,
                thumbnail = bean.thumbnail!!,
                count = bean.count,
                views = it,
                createTime = System.currentTimeMillis().toString(),
                playlistId = bean.playlistId!!
            )
        }
        if(folderBean!=null)viewModelScope.launch {
            repository.createFolder(folderBean)
        }
    }
    fun createOnlineFolderPro(bean: PlaylistBean){
        // Same mapping as createOnlineFolder, except that the type is "pro".
        val folderBean  = bean.views?.let {
            FolderBean(
                title= bean.title!!,
                type = "pro",
                cover = bean.thumbnail,
                version = 1,
                thumbnail = bean.thumbnail!!,
                count = bean.count,
                views = it,
                createTime = System.currentTimeMillis().toString(),
                playlistId = bean.playlistId!!
            )
        }
        if(folderBean!=null)viewModelScope.launch {
            repository.createFolder(folderBean)
        }
    }

    /**
     * Stores the caller's bean as given, with no type or timestamp set here.
     */
    fun createUserFolder(bean: FolderBean){
        viewModelScope.launch {
            repository.createFolder(bean)
        }
    }

    fun deleteFolderByPlaylistId(playlistId:String){
        viewModelScope.launch {
            repository.deletePlaylist(playlistId)
        }
    }

    fun deleteFolder(ids:ArrayList<Int>){
        viewModelScope.launch {
            repository.deleteFolder(ids)
        }
    }

}
