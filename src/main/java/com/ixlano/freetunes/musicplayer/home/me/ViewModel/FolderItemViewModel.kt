package com.ixlano.freetunes.musicplayer.home.me.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.home.me.data.FolderItemRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderItemViewModel constructor(
    private val repository: FolderItemRepository
): ViewModel(){

    /** The favourites' row of this video, or null when it is not a favourite. */
    fun queryFavVideoById(videoId: String?) = repository.queryFavVideoById(videoId)

    fun addToPlaylist(folderBean: FolderBean, folderItemBean: FolderItemBean) {
        viewModelScope.launch {
            repository.addMusicToPlaylist(folderBean,folderItemBean)
        }
    }

    /** The songs of one folder, newest first. */
    fun getMusicListById(folderId: Int) = repository.folderItemDao.getMusicListById(folderId)

    /** The songs of the favourites folder, newest first. */
    fun getFavoriteList() = liveData(Dispatchers.IO) {
        emitSource(repository.folderItemDao.getMusicListById(repository.folderDao.getFavFolder().id))
    }

    /**
     * The repository takes the video id first and the folder id second.
     */
    fun deleteFromFoldList(folderId: Int, videoId: String) {
        viewModelScope.launch {
            repository.deleteFromPlaylist(videoId, folderId)
        }
    }

    /**
     * Runs on the IO dispatcher because it reads the favourite folder straight from the DAO. The
     * new item takes that folder's id. A null title is stored as the text "null", and other
     * missing strings become empty.
     */
    fun addToFavorite(musicBean:MusicBean){
        viewModelScope.launch (Dispatchers.IO){
            val folder = repository.folderDao.getFavFolder()
            val folderItemBean = FolderItemBean(
                musicBean.title?:"null",
                musicBean.thumbnail?:"",
                System.currentTimeMillis().toString(),
                "",
                "",
                "",
                musicBean.views?:"",
                musicBean.sub_title?:"",
                "",
                folder.id,
                musicBean.video_id?:"",
                musicBean.duration,
                "",
                musicBean.current_rank,
                musicBean.previous_rank,
                "")
            repository.folderItemDao.addToFolder(folderItemBean)
        }
    }

    fun deleteFromFavoriteFoldList(musicBean:MusicBean){
        viewModelScope.launch (Dispatchers.IO){
            val folder = repository.folderDao.getFavFolder()
            // The row is matched by favourite folder id and video_id; a null video_id matches the
            // empty one addToFavorite stores for it.
            repository.folderItemDao.deleteFavoriteMusic(folder.id, musicBean.video_id ?: "")
        }
    }
}
