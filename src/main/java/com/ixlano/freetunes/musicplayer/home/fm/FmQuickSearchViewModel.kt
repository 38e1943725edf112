package com.ixlano.freetunes.musicplayer.home.fm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Placeholder: completed by the radio issue
class FmQuickSearchViewModel : ViewModel() {
    val searchKey = MutableLiveData<FmQuickSearchBean>()
}
