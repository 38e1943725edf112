/*
 * Adds and removes favorite singers through FavoriteSingerDao on the IO dispatcher. An ArtistBean
 * is copied into a FavoriteSingerBean, with null fields stored as empty strings.
 */
package com.ixlano.freetunes.musicplayer.home.me.data

import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteSingerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteSingerRepository(val favoriteSingerDao: FavoriteSingerDao) {

    suspend fun insertFavoriteSinger(artist: ArtistBean): Long = withContext(Dispatchers.IO) {
        val favoriteSinger = FavoriteSingerBean()
        favoriteSinger.run {
            name=artist.name?:""
            thumbnail=artist.thumbnail?:""
            // The artist's viewCount is stored as total_plays, and its id is stored as top_song.
            total_plays=artist.viewCount?:""
            top_song=artist.id?:""
            // run returns the DAO insert result, so that Long becomes the function's return value.
            favoriteSingerDao.insert(favoriteSinger)
        }

    }


    suspend fun deleteByName(name: String):Int = withContext(Dispatchers.IO){
        // The DAO's Int result is passed back to the caller unchanged.
        return@withContext favoriteSingerDao.deleteFavoriteSingerByName(name)
    }
}
