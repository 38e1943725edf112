/*
 * Forwards folder creation and deletion to FolderDao, moving each call onto the IO dispatcher so
 * coroutines on the main thread can call it.
 */
package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.db.dao.FolderDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderRepository(val folderDao: FolderDao) {

    suspend fun createFolder(bean: FolderBean): Unit = withContext(Dispatchers.IO) {
        folderDao.createFolder(bean)
    }

    suspend fun deleteFolder(folderIds: List<Int>): Unit = withContext(Dispatchers.IO) {
        folderDao.deleteFolder(folderIds)
    }

    /**
     * Deletes by the playlist id string rather than by the numeric folder ids that deleteFolder
     * takes.
     */
    suspend fun deletePlaylist(playlistId: String): Unit = withContext(Dispatchers.IO) {
        folderDao.deleteFolderByPlayID(playlistId)
    }
}
