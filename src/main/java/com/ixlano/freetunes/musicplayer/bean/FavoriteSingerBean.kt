/*
 * Favorite singer entry; every property has a default, allowing a no-argument constructor.
 */
package com.ixlano.freetunes.musicplayer.bean

data class FavoriteSingerBean(
    var name: String = "",
    var thumbnail: String = "",
    var total_plays: String = "",
    var top_song: String = "",
    var uid: Int = 0
)
