package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteRadioDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteRadioRepository(
    val favoriteRadioDao: FavoriteRadioDao
) {

    /**
     * Runs on the IO dispatcher. A null title throws before the insert. Other null fields are
     * stored as "".
     */
    suspend fun insertFavoriteRadio(descriptionBean: MusicBean) {
        withContext(Dispatchers.IO) {
            val favoriteRadio = FavoriteRadioBean()
            if (favoriteRadioDao != null) {
                favoriteRadio.run {
                    video_id = descriptionBean.video_id ?: ""
                    title = descriptionBean.title!!
                    thumbnail = descriptionBean.thumbnail ?: ""
                    channeltitle = descriptionBean.sub_title ?: ""
                    view_count = descriptionBean.views ?: ""
                    favoriteRadioDao.insert(favoriteRadio)
                }
            }

        }
    }

    /**
     * Runs on the IO dispatcher and deletes the row whose id matches desId.
     */
    suspend fun deleteById(desId: String) {
        withContext(Dispatchers.IO) {
            favoriteRadioDao.deleteFavoriteRadioByID(desId)
        }
    }
}
