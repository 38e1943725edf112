/*
 * Room DAO for search_history. The full list is a Flow that emits again after every insert or
 * delete.
 */
package com.ixlano.freetunes.musicplayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlano.freetunes.musicplayer.bean.SearchHisBean
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchDao {

    /**
     * Sorted by id descending, so the newest search comes first.
     */
    @Query("select * from search_history order by id desc")
    fun getAllSearchHis(): Flow<List<SearchHisBean>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: SearchHisBean)

    @Query("Delete from search_history")
    fun deleteAll()

    /**
     * Exact match only, so every row with that keyword is removed.
     */
    @Query("Delete from search_history where keyword = (:keyword)")
    fun deleteSearchHis(keyword: String)
}
