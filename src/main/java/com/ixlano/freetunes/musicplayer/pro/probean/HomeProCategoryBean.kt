/*
 * Gson model of the category playlists answer. data holds two lists of RecommendPlaylist, under
 * recommendPlaylist and newmodulePlaylist, and every field maps to the JSON key in its
 * @SerializedName. All fields default to null, so a key missing from the answer leaves its field
 * null.
 */
package com.ixlano.freetunes.musicplayer.pro.probean

import com.google.gson.annotations.SerializedName

/** Answer of the category playlists request (ProGenresPlaylistAct). */
class HomeProCategoryBean {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("recommendPlaylist")
        var recommendPlaylist: List<RecommendPlaylist>? = null
        @SerializedName("newmodulePlaylist")
        var newmodulePlaylist: List<RecommendPlaylist>? = null
    }

    class RecommendPlaylist {
        @SerializedName("id") var id: String? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("cover") var cover: String? = null
        @SerializedName("create_time") var createTime: String? = null
        @SerializedName("play_cnts") var playCnts: String? = null
        @SerializedName("desc") var desc: String? = null
        @SerializedName("api_value") var api_value: String? = null
        @SerializedName("playlist_key") var playlist_key: String? = null
        @SerializedName("module_key") var module_key: String? = null
    }
}
