package com.ixlano.freetunes.musicplayer.data.remote

import com.ixlano.freetunes.musicplayer.data.Resource

// Placeholder: completed by the Top issue
class YTPlaylistRemoteDataSource(private val service: YTPlaylistService) {
    suspend fun getFirstPageData(playlistID: String): Resource<Any?> = Resource.error("not loaded")

    suspend fun getNextPageData(playlistID: String?, ctoken: String?): Resource<Any?> = Resource.error("not loaded")
}
