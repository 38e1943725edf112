package com.ixlano.freetunes.musicplayer.bean

/** One saved search keyword (table Search_History); uid 0 lets the database assign the key. */
data class SearchHisBean(
    var search_history: String = "",
    var uid: Int = 0
)
