package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.db.dao.PlayHistoryDao

class PlayHistoryRepository(private val playHistoryDao: PlayHistoryDao) {

    /** Items of one play source (2 = radio), the last played first. */
    fun getAllPlayHis(type: Int) = playHistoryDao.getAllPlayHis(type)
}
