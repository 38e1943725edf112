/*
 * Gson model of the charts answer; each field reads the JSON key in its @SerializedName and
 * defaults to null.
 */
package com.ixlano.freetunes.musicplayer.pro.probean

import com.google.gson.annotations.SerializedName

/** Answer of the charts request (ProTopChartsPlaylistAct): titled groups of chart cards. */
class HomeProTopCharts {
    @SerializedName("data")
    var data: List<TopChartsGroup>? = null

    class TopChartsGroup {
        @SerializedName("title") var title: String? = null
        @SerializedName("list") var list: List<TopChartsItem>? = null
    }

    class TopChartsItem {
        @SerializedName("id") var id: String? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("cover") var cover: String? = null
        /**
         * Only songs starts as an empty list, so a card whose JSON has no songs key still has a
         * list to read.
         */
        @SerializedName("songs") var songs: List<Song> = emptyList()
    }

    class Song {
        @SerializedName("name") var name: String? = null
    }
}
