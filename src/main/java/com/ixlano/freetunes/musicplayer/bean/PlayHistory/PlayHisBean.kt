package com.ixlano.freetunes.musicplayer.bean.PlayHistory

/** One played item (table Play_History); type is the play source, 2 for radio. */
data class PlayHisBean(
    var video_id: String? = "",
    var title: String? = "",
    var thumbnail: String? = "",
    var channeltitle: String? = "",
    var duration: Int = 0,
    var view_count: String? = "",
    var type: Int = 0,
    var uid: Int = 0
)
