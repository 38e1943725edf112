/*
 * Keeps the videos held in folders, running every DAO call on the IO dispatcher. Adding inserts a
 * video only if it is not already in the folder. The favourite lookup finds the favourite folder
 * through FolderDao, then queries that video in it and publishes the result as LiveData.
 */
package com.ixlano.freetunes.musicplayer.home.me.data

import androidx.lifecycle.liveData
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.db.dao.FolderDao
import com.ixlano.freetunes.musicplayer.db.dao.FolderItemDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderItemRepository(
    val folderItemDao: FolderItemDao,
    val folderDao: FolderDao,
) {

    suspend fun addMusicToPlaylist(bean: FolderBean, folderItem: FolderItemBean) =
        withContext(Dispatchers.IO) {
            // The insert happens only on a count of 0, so a video already recorded under bean.id
            // is not added twice.
            val isRepeat = folderItemDao.isRepeat(bean.id, folderItem.mVideoId)
            if (isRepeat == 0) {
                folderItemDao.addToFolder(folderItem)
            }
        }

    /**
     * The DAO takes folderId before videoId, the reverse of this method's parameter order.
     */
    suspend fun deleteFromPlaylist(videoId: String, folderId: Int): Unit = withContext(Dispatchers.IO) {
        folderItemDao.deleteMusic(folderId, videoId)
    }

    fun queryFavVideoById(mVideoId: String?) = liveData(Dispatchers.IO) {

        try {
            // A null or empty id emits nothing, so observers receive no value at all.
            if (!mVideoId.isNullOrEmpty()) {
                val favoriteFolder = folderDao.getFavFolder()
                folderItemDao.queryFavVideoByID(folderId = favoriteFolder.id, mVideoId = mVideoId)
                    .let {
                        emit(it)
                    }
            }
        } catch (_: Exception) {
            // on failure nothing is emitted
        }
    }




}
