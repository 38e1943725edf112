package com.ixlano.freetunes.musicplayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean

@Dao
interface FavoriteSingerDao {
    /**
     * Returns the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: FavoriteSingerBean): Long

    @Query("Select * from favorite_singer order by name")
    fun getAllFavoriteSinger(): LiveData<List<FavoriteSingerBean>>
    /**
     * Exact string match on the singer's name.
     */
    @Query("Select * from favorite_singer where name=(:videoChannelTitle)")
    fun queryFavoriteSingerByName(videoChannelTitle: String): LiveData<List<FavoriteSingerBean>>
    /**
     * Removes every row with that name and returns the count; 0 when none match.
     */
    @Query("Delete  from favorite_singer where name=(:videoChannelTitle)")
    fun deleteFavoriteSingerByName(videoChannelTitle: String): Int

}
