package com.ixlano.freetunes.musicplayer.bean

/** Where a playlist tile's thumbnail comes from: the two server kinds give a URL, a local genre an asset. */
enum class PlaylistFolderType {
    PLAYLIST_PRO_SERVER,
    PLAYLIST_PRO_SERVER_CATEGORY,
    PLAYLIST_LOCAL_GENRE
}
