/*
 * Room DAO for play_history. It streams rows for one play_source as LiveData, inserts with
 * replace, and looks up or deletes rows by video_id.
 */
package com.ixlano.freetunes.musicplayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean

@Dao
interface PlayHistoryDao {
    @Query("select * from play_history where play_source=(:type)")
    fun getAllPlayHis(type:Int): LiveData<List<PlayHisBean>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: PlayHisBean)

    /**
     * Returns the id of a matching row, not a count, and gives 0 when no row matches.
     */
    @Query("select id from play_history where video_id = (:video_id)")
    fun isRepeated(video_id: String): Int

    @Query("delete from play_history where video_id = (:video_id)")
    fun deleteVideoById(video_id: String)


}
