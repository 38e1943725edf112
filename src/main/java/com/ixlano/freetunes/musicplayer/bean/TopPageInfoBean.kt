package com.ixlano.freetunes.musicplayer.bean

/** Paging state of one YouTube playlist: its id and the continuation token of the next page. */
class TopPageInfoBean {
    var isFirst: Boolean = true
    var playlistID: String = ""
    var nextPageToken: String = ""

    fun reset() {
        isFirst = true
        playlistID = ""
        nextPageToken = ""
    }
}
