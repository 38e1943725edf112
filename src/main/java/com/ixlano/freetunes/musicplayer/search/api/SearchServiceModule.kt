package com.ixlano.freetunes.musicplayer.search.api

import com.ixlano.freetunes.musicplayer.di.ApiUrls
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The two search services: the first page from the site root, the next pages from youtubei/v1/.
 * Each call builds a new service with its own OkHttpClient.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
class SearchServiceModule {
    @Provides
    @Named("search")
    fun provideSearchService(): SearchService = create(ApiUrls.YOUTUBE_BASE_URL)

    @Provides
    @Named("next")
    fun provideNextSearchService(): SearchService = create(ApiUrls.YOUTUBEI_BASE_URL)

    private fun create(baseUrl: String): SearchService = Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().build())
        .build()
        .create(SearchService::class.java)
}
