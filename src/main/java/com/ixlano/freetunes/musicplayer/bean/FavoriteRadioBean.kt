/*
 * Favorite radio entry, with defaults on every property so it can be built with no arguments.
 */
package com.ixlano.freetunes.musicplayer.bean

data class FavoriteRadioBean(
    var video_id: String = "",
    var title: String = "",
    var thumbnail: String = "",
    var channeltitle: String = "",
    var duration: String = "",
    var view_count: String = "",
    var uid: Int = 0
)
