package com.ixlano.freetunes.musicplayer.di

/**
 * Base URLs of the remote services the component builds; settings, so a run can point them at
 * another host.
 */
object ApiUrls {
    @JvmField
    var CHARTS_BASE_URL = "https://charts.youtube.com/"

    @JvmField
    var YOUTUBE_BASE_URL = "https://www.youtube.com/"

    @JvmField
    var YOUTUBEI_BASE_URL = "https://www.youtube.com/youtubei/v1/"
}
