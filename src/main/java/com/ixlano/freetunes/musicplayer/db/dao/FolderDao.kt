/*
 * Room DAO for tb_fav_folder. The list reads return LiveData sorted newest first by time. Deletion
 * works by folder_id or by a batch of row ids. getFavFolder is the only blocking read.
 */
package com.ixlano.freetunes.musicplayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean

@Dao
interface FolderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createFolder(folderBean: FolderBean)

    @Query("SELECT * from tb_fav_folder order by time  desc")
    fun getFolderList(): LiveData<List<FolderBean>>

    /**
     * Same as the no-argument overload, but limited to folders with exactly this name.
     */
    @Query("SELECT * from tb_fav_folder  where folder_name = (:name) order by time desc")
    fun getFolderList(name: String): LiveData<List<FolderBean>>

    @Query("SELECT * from tb_fav_folder where folder_id = (:folder_id)")
    fun queryfavFold(folder_id: String): LiveData<List<FolderBean>>

    @Query("delete  from tb_fav_folder where folder_id = (:folder_id)")
    fun deleteFolderByPlayID(folder_id: String)

    /**
     * An empty ids list yields IN () and deletes nothing.
     */
    @Query("delete  from tb_fav_folder where id  in (:ids)")
    fun deleteFolder(ids: List<Int>)

    /**
     * The builder does not allow main-thread queries, so this direct read must run on a background
     * thread.
     */
    @Query("SELECT * from tb_fav_folder where folder_id = 'playlist'")
    fun getFavFolder(): FolderBean
}
