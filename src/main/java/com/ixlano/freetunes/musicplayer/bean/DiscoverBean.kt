/*
 * Groups the list sections of a discover page: artists, banners, trending songs, hot songs, hot
 * videos and genre playlists. The lists are created empty and filled by callers. update_time is
 * formatted on every read.
 */
package com.ixlano.freetunes.musicplayer.bean

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.main.App

class DiscoverBean {
    val artistList: MutableList<ArtistBean> = ArrayList()
    val bannerList: MutableList<MusicBean> = ArrayList()
    val trendingList: MutableList<MusicBean> = ArrayList()
    val hotSongsList: MutableList<MusicBean> = ArrayList()
    val hotMvList: MutableList<MusicBean> = ArrayList()
    val hotGenresList: MutableList<PlaylistBean> = ArrayList()

    // Stored as "<prefix>:<start>:<end>"; yyyyMMdd dates are shown as yyyy/MM/dd
    var update_time: String? = null
        get() {
            if (field != null) {
                // Any exception here, such as a value with fewer than three parts or App.instance
                // being null, is swallowed and the raw stored value is returned instead.
                try {
                    val split =
                        field!!.split(":").toTypedArray()
                    val update =
                        App.instance!!.resources.getString(R.string.weekly_update)
                    var update_time: String
                    var start_time = ""
                    // The slash format applies only when both parts are exactly 8 characters:
                    // "x:AAAABBCC:DDDDEEFF" becomes weekly_update + "AAAA/BB/CC--DDDD/EE/FF". Any
                    // parts after the third are ignored.
                    if (split[1].length == 8 && split[2].length == 8) {
                        val year = split[1].substring(0, 4)
                        val month = split[1].substring(4, 6)
                        val day = split[1].substring(6)
                        start_time =
                            year + "/" + month + "/" + day
                        val end_year = split[2].substring(0, 4)
                        val end_month = split[2].substring(4, 6)
                        val end_day = split[2].substring(6)
                        val end_time =
                            end_year + "/" + end_month + "/" + end_day
                        update_time = update + start_time + "--" + end_time

                    } else {
                        // Parts of other lengths are joined as they are, for example "x:12:34"
                        // gives weekly_update + "12-34".
                        update_time =
                            update + split[1] + "-" + split[2]
                    }

                    return update_time
                } catch (e: Exception) {

                }
            }
            // Reached when the value is null or when parsing failed.
            return field
        }
}
