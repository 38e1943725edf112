package com.ixlano.freetunes.musicplayer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.ArtistDataWrapper
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.remote.YTChartsRemoteDataSource

// Placeholder: completed by the Discover issue
class YTChartsRepo(private val source: YTChartsRemoteDataSource) {
    fun getTopChartsData(): LiveData<Resource<DiscoverBean>> = MutableLiveData()

    fun getArtistInfoData(bean: ArtistBean): LiveData<Resource<ArtistDataWrapper>> = MutableLiveData()
}
