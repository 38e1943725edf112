/*
 * Wraps play-history DAO calls in suspend functions that move the work to the IO dispatcher, so
 * callers on the main thread do not block on disk access. The DAO is fetched once, when the object
 * is first used, so App.instance must be set before then.
 */
package com.ixlano.freetunes.musicplayer.db

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.main.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DBUserHelper {

    /**
     * The !! throws NullPointerException at first access if App.instance is still null.
     */
    val playHistoryDao = AppDatabase.getInstance(App.instance!!).PlayHisDao()


    suspend fun deletePlayHistoryById(videoId: String) {
        return withContext(Dispatchers.IO) {
            playHistoryDao.deleteVideoById(videoId)
        }
    }
    suspend fun insertPLayHistory(playSource: Int, music: MusicBean){
        return  withContext(Dispatchers.IO){
            val bean = PlayHisBean()
            bean.type = playSource
            // Null fields on the music item become empty strings, so the stored row never has null
            // text columns.
            bean.video_id = music.video_id ?: ""
            bean.title = music.title ?: ""
            bean.thumbnail = music.thumbnail ?: ""
            bean.channeltitle = music.sub_title ?: ""
            bean.duration = music.duration
            bean.view_count = music.views ?: ""

            // The DAO's REPLACE strategy means a row whose key clashes with an existing one
            // overwrites it.
            playHistoryDao.insert(bean)
        }
    }

    /**
     * Counts the play_history rows of itemBean.video_id. Throws if itemBean.video_id is null.
     */
    suspend fun playHistoryCount(itemBean: MusicBean): Int {
        return  withContext(Dispatchers.IO){
            playHistoryDao.isRepeated(itemBean.video_id!!)
        }
    }
}
