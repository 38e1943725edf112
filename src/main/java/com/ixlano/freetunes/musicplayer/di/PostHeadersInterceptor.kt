/*
 * Replaces the entire header set of every outgoing POST request with the headers built from the
 * supplied builder, and passes requests with any other method through unchanged.
 */
package com.ixlano.freetunes.musicplayer.di

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class PostHeadersInterceptor(val headers: Headers.Builder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if ("POST" == request.method){
            val builder = request.newBuilder()
            builder.headers(headers.build())  //强制重置所有的 header，并设置为传进来的
            return chain.proceed(builder.build())
        }
        return chain.proceed(request)
    }
}
