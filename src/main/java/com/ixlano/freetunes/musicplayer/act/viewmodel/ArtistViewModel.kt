/*
 * Gives artist details for the latest ArtistBean posted to beanLiveData. Each new bean makes
 * switchMap drop the old source and ask the repository for that artist, and nothing loads until a
 * bean is set.
 */
package com.ixlano.freetunes.musicplayer.act.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.ArtistDataWrapper
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.repository.YTChartsRepo

class ArtistViewModel(private val repo: YTChartsRepo) : ViewModel() {

    val beanLiveData = MutableLiveData<ArtistBean>()
    val artistData: LiveData<Resource<ArtistDataWrapper>> = beanLiveData.switchMap { beanValue ->
        repo.getArtistInfoData(beanValue)
    }
}
