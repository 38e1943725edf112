package com.ixlano.freetunes.musicplayer.pro

/**
 * Addresses of the feed server's requests (settings; the start and the tests point them at the local stand-in).
 */
object ProServer {
    /** Home feed of the Top tab (HomeProFragment). */
    @JvmStatic var homeUrl = "https://www.backend.example/91/"
    /** Category playlists (ProGenresPlaylistAct); the category's api_value and "/" follow. */
    @JvmStatic var categoryBaseUrl = "http://www.music-api.example/"
    /** Videos of one feed playlist (ProVideoListAct). */
    @JvmStatic var playlistUrl = "https://www.backend.example/91/playlist/"
    /** Chart cards of the charts screen (ProTopChartsPlaylistAct). */
    @JvmStatic var chartsUrl = "https://www.backend.example/91/charts/"
    /** Video thumbnails; the video id and "/hqdefault.jpg" follow. */
    @JvmStatic var thumbnailBaseUrl = "https://i.ytimg.com/vi/"
}
