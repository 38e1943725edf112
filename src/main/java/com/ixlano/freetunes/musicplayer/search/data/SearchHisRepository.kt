/*
 * Wraps SearchDao so that each history write runs inside withContext(Dispatchers.IO) instead of on
 * the caller's thread.
 */
package com.ixlano.freetunes.musicplayer.search.data

import com.ixlano.freetunes.musicplayer.bean.SearchHisBean
import com.ixlano.freetunes.musicplayer.db.dao.SearchDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchHisRepository(val searchHisDao: SearchDao) {

    suspend fun deleteall() {
        withContext(Dispatchers.IO) {
            searchHisDao.deleteAll()
        }
    }

    suspend fun insert(itemSearch: SearchHisBean) {
        withContext(Dispatchers.IO) {
            // The delete keyed on search_history runs before the insert in the same IO block, so
            // it cannot clear the new row.
            searchHisDao.deleteSearchHis(itemSearch.search_history)
            searchHisDao.insert(itemSearch)
        }
    }

}
