package com.ixlano.freetunes.musicplayer.data.remote

// Placeholder: completed by the Discover issue
class YTChartsRemoteDataSource(private val service: YTChartsService)
