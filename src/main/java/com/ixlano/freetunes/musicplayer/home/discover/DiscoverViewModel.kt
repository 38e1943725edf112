package com.ixlano.freetunes.musicplayer.home.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.repository.YTChartsRepo

class DiscoverViewModel(private val ytChartsRepo: YTChartsRepo): ViewModel() {

    val countryCode = MutableLiveData<String>()
    /**
     * Each new countryCode value re-runs the repository call for that country, and nothing loads
     * until one is set.
     */
    val data: LiveData<Resource<DiscoverBean>> = Transformations.switchMap(countryCode) {
        ytChartsRepo.getTopChartsData(it)
    }
}
