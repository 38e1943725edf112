/*
 * Adds and removes favorite radio entries through FavoriteRadioDao, running each DAO call on the
 * IO dispatcher. insertFavoriteRadio copies fields from a MusicBean into a new FavoriteRadioBean
 * and stores empty strings for null fields, except for the title.
 */
package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteRadioDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteRadioRepository(
    val favoriteRadioDao: FavoriteRadioDao
) {

    suspend fun insertFavoriteRadio(music: MusicBean) {
        withContext(Dispatchers.IO) {
            val favoriteRadio = FavoriteRadioBean()
            if (favoriteRadioDao != null) {
                favoriteRadio.run {
                    video_id = music.video_id ?: ""
                    // A null title throws here, inside the IO block, so nothing is inserted and
                    // the exception reaches the caller.
                    title = music.title!!
                    thumbnail = music.thumbnail ?: ""
                    channeltitle = music.sub_title ?: ""
                    view_count = music.views ?: ""
                    favoriteRadioDao.insert(favoriteRadio)
                }
            }

        }
    }

    /**
     * Runs on the IO dispatcher and deletes the rows whose video_id matches videoId.
     */
    suspend fun deleteById(videoId: String) {
        withContext(Dispatchers.IO) {
            favoriteRadioDao.deleteFavoriteRadioByID(videoId)
        }
    }
}
