package com.ixlano.freetunes.musicplayer.data.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A YouTube playlist's pages as JSON text (the graph gives this service the scalars converter only). */
interface YTPlaylistService {
    /** The first page: the playlist page's data ("pbj=1" asks for JSON in place of the page). */
    @GET("playlist")
    suspend fun getPlaylist(@Query("list") playlistId: String, @Query("pbj") pbj: Int): String

    /** A further page, named by the continuation token of the page before. */
    @POST("youtubei/v1/browse")
    suspend fun getContinuation(@Body body: RequestBody): String
}
