package com.ixlano.freetunes.musicplayer.bean

/** One artist's page: the artist and its charted songs and videos. */
data class ArtistDataWrapper(
    var artist: ArtistBean? = null,
    val songList: MutableList<MusicBean> = ArrayList(),
    val videoList: MutableList<MusicBean> = ArrayList()
)
