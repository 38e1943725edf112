package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteSingerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteSingerRepository(val favoriteSingerDao: FavoriteSingerDao) {

    /**
     * Runs on IO and returns the DAO insert result. Null fields become "", and the artist id is
     * stored as top_song.
     */
    suspend fun insertFavoriteSinger(descriptionBean: ArtistBean): Long = withContext(Dispatchers.IO) {
        val favoriteSinger = FavoriteSingerBean()
        favoriteSinger.run {
            name=descriptionBean.name?:""
            thumbnail=descriptionBean.thumbnail?:""
            total_plays=descriptionBean.viewCount?:""
            top_song=descriptionBean.id?:""
            favoriteSingerDao.insert(favoriteSinger)
        }

    }


    /**
     * Runs on IO and returns the DAO's Int result for the delete by name.
     */
    suspend fun deleteByName(desName:String):Int = withContext(Dispatchers.IO){
        return@withContext favoriteSingerDao.deleteFavoriteSingerByName(desName)
    }
}
