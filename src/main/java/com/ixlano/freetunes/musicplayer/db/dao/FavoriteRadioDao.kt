/*
 * Room DAO for favorite_radio. Inserts replace rows on a key conflict, reads return LiveData that
 * emits again whenever the table changes, and deletion goes by video_id.
 */
package com.ixlano.freetunes.musicplayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean

@Dao
interface FavoriteRadioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: FavoriteRadioBean)

    /**
     * Sorts by uid descending, so the highest uid, usually the latest insert, comes first.
     */
    @Query("Select * from favorite_radio order by uid desc")
    fun getAllFavoriteRadio(): LiveData<List<FavoriteRadioBean>>

    /**
     * The id argument is matched against video_id, the same key the delete uses.
     */
    @Query("Select * from favorite_radio where video_id=(:id)")
    fun queryFavoriteRadioByID(id: String): LiveData<List<FavoriteRadioBean>>

    /**
     * The billboard_url argument is compared with the video_id column.
     */
    @Query("Delete  from favorite_radio where video_id=(:billboard_url)")
    fun deleteFavoriteRadioByID(billboard_url: String)
}
