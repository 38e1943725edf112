/*
 * Room DAO for FOLDER_ITEM, whose rows link a video id to a folder id. Reads either stream a
 * folder's items as LiveData or look up a single item directly. The two deletes remove the same
 * rows but take their arguments in different orders.
 */
package com.ixlano.freetunes.musicplayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean

@Dao
interface FolderItemDao {
    /**
     * Sorted by mData descending, so the most recent item comes first.
     */
    @Query("SELECT * FROM FOLDER_ITEM WHERE folder_id = :folderId order by mData desc")
    fun getMusicListById(folderId: Int): LiveData<List<FolderItemBean>>

    /**
     * Returns null when the folder has no such video, and it must run off the main thread.
     */
    @Query("SELECT * FROM FOLDER_ITEM WHERE folder_id = :folderId and mVideoId=:mVideoId")
    fun queryFavVideoByID(folderId: Int, mVideoId: String): FolderItemBean?

    @Query("SELECT COUNT(*) FROM FOLDER_ITEM WHERE folder_id = :folderId AND mVideoId = :videoId")
    fun isRepeat(folderId: Int, videoId: String): Int

    /**
     * Returns the SQLite rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addToFolder(folderItemBean: FolderItemBean): Long

    /**
     * Unlike deleteMusic, the folder id comes first here under the name medium_id.
     */
    @Query("delete  from FOLDER_ITEM where mVideoId=(:videoId) and folder_id=(:medium_id)")
    fun deleteFavoriteMusic(medium_id: Int, videoId: String)

    @Query("Delete from FOLDER_ITEM where folder_id = :folderId and mVideoId=:videoId")
    fun deleteMusic(folderId: Int, videoId: String)
}
