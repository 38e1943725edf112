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
     * Most recently inserted items first.
     */
    @Query("SELECT * FROM FavoriteVideo WHERE folderId = :folderId order by insertTime desc")
    fun getMusicListById(folderId: Int): LiveData<List<FolderItemBean>>

    @Query("SELECT * FROM FavoriteVideo WHERE folderId = :folderId and videoId=:videoId")
    fun queryFavVideoByID(folderId: Int, mVideoId: String): FolderItemBean?

    /**
     * Keyed by folderId and videoId together, so one video can appear in several folders.
     */
    @Query("SELECT id FROM FavoriteVideo WHERE folderId = :folderId AND videoId = :videoId")
    fun isRepeat(folderId: Int, videoId: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addToFolder(folderItemBean: FolderItemBean): Long

    @Query("delete  from FavoriteVideo where medium_id in :medium_id")
    fun deleteFavoriteMusic(medium_id: Int, videoId: String)

    /**
     * Removes the video from this folder only.
     */
    @Query("Delete from FavoriteVideo where folderId = :folderId and videoId=:videoId")
    fun deleteMusic(folderId: Int, videoId: String)
}
