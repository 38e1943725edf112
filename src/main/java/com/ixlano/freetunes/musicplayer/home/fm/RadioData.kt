package com.ixlano.freetunes.musicplayer.home.fm

import android.content.Context

import com.google.gson.Gson
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.utils.LocalJsonResolutionUtils

/**
 * The stations and genres of the FM tab, from the data file in assets. A station's stream
 * (video_id) and image (thumbnail) are paths on the radio host, joined to [baseUrl].
 */
object RadioData {
    /** The radio host; the start and the tests point it at the local stand-in. */
    @JvmStatic
    var baseUrl = "https://radio.example"

    private class Data(val genres: List<Map<String, Any>>?, val stations: List<MusicBean>?)

    private fun read(context: Context): Data =
        Gson().fromJson(LocalJsonResolutionUtils.getJson(context, "radio_stations.json"), Data::class.java)

    fun stations(context: Context): List<MusicBean> = read(context).stations.orEmpty().map {
        it.copy(video_id = baseUrl + it.video_id, thumbnail = baseUrl + it.thumbnail)
    }

    fun genres(context: Context): List<Map<String, Any>> = read(context).genres.orEmpty()

    /** The stations whose title or genre contains [key], ignoring case; all of them for no key. */
    fun search(context: Context, key: String?): List<MusicBean> = stations(context).filter {
        key.isNullOrBlank() || it.title.orEmpty().contains(key, true) || it.sub_title.orEmpty().contains(key, true)
    }
}
