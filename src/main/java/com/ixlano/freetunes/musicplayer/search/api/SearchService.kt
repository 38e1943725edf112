/*
 * Declares Retrofit suspend calls for a search endpoint, each handing back the raw body as
 * Response<String> so callers parse it themselves. The two GET calls take their client headers as
 * arguments on every call, while the paging POST fixes them through annotations.
 */
package com.ixlano.freetunes.musicplayer.search.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchService {
    /**
     * key and search are marked encoded, so Retrofit sends them as given and the caller must
     * percent-encode them first.
     */
    @GET("results?")
    suspend fun getSearchList(
        @Query(value = "search_query", encoded = true) key: String,
        @Query(value = "sp", encoded = true) search: String,
        @Query("pbj") pbj: String,
        @Header("Connection") connection: String,
        @Header("User-Agent") agent: String,
        @Header("X-YouTube-Client-Name") name: String,
        @Header("X-YouTube-Client-Version") version: String
    ): Response<String>

    @Headers(
        "Connection: Keep-Alive",
        "Host:www.youtube.com",
        "User-Agent: Mozilla/5.0 (Windows NT 10.0; WOW64; rv:68.0) Gecko/20100101 Firefox/68.0",
        "X-YouTube-Client-Name: 1",
        "X-YouTube-Client-Version: 2.20200214.04.00"
    )
    @POST("search?")
    suspend fun getSearchNextPager(@Query("key") key: String, @Body body: RequestBody): Response<String>

    /**
     * Unlike getSearchList, search_query is not marked encoded here, so Retrofit escapes the raw
     * text itself.
     */
    @GET("results?")
    suspend fun getSearchVideo(
        @Query(value = "search_query") key: String,
        @Query("pbj") pbj: String,
        @Header("Connection") connection: String,
        @Header("User-Agent") agent: String,
        @Header("X-YouTube-Client-Name") name: String,
        @Header("X-YouTube-Client-Version") version: String
    ): Response<String>

}
