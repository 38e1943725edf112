package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.db.dao.PlayHistoryDao

class PlayHistoryRepository(private val playHistoryDao: PlayHistoryDao) {

}
