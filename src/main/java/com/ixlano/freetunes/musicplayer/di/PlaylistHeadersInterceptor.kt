package com.ixlano.freetunes.musicplayer.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the web client headers to every playlist page request, as the search service sends them.
 */
class PlaylistHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64; rv:68.0) Gecko/20100101 Firefox/68.0")
            .header("X-YouTube-Client-Name", "1")
            .header("X-YouTube-Client-Version", "2.20200214.04.00")
            .build()
        return chain.proceed(request)
    }
}
