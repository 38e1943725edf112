package com.ixlano.freetunes.musicplayer.data.remote

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The charts site's browse call: a JSON POST whose body names the page (charts home or an artist)
 * and carries its query (country, artist id). The graph's interceptor sets the site's headers.
 */
interface YTChartsService {
    @POST("youtubei/v1/browse")
    suspend fun browse(@Query("alt") alt: String, @Body body: JsonObject): String
}
