package com.ixlano.freetunes.musicplayer.home.fm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Carries the FM tab's quick searches (a tapped hot station or genre) to the FM tab, which opens the station list. */
class FmQuickSearchViewModel : ViewModel() {
    val searchKey = MutableLiveData<FmQuickSearchBean?>()
}
