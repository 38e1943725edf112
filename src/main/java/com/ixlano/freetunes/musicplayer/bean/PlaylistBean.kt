/*
 * Moves a playlist tile between screens as a Parcelable. writeToParcel sends the fourteen strings
 * in constructor order, then folder_type as its enum ordinal or -1 for none, and createFromParcel
 * reads them back in that same order.
 */
package com.ixlano.freetunes.musicplayer.bean

import android.os.Parcel
import android.os.Parcelable

/** A playlist or category tile (feed server, charts, search results, saved folders). */
data class PlaylistBean(
    var title: String? = null,
    var thumbnail: String? = null,
    var playlistId: String? = null,
    var views: String? = null,
    var description: String? = null,
    var create_date: String? = null,
    var api_value: String? = null,
    var playlist_key: String? = null,
    var module_key: String? = null,
    var count: String? = null,
    var videoId: String? = null,
    var thumbnailUrl: String? = null,
    var videoCount: String? = null,
    var lastUpdate: String? = null,
    var folder_type: PlaylistFolderType? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(title, thumbnail, playlistId, views, description, create_date, api_value, playlist_key,
            module_key, count, videoId, thumbnailUrl, videoCount, lastUpdate).forEach { dest.writeString(it) }
        // -1 stands for null. On reading, a negative number gives null, and any other number
        // indexes PlaylistFolderType.values(); for example, PLAYLIST_LOCAL_GENRE is written as 2
        // and read back as values()[2].
        dest.writeInt(folder_type?.ordinal ?: -1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaylistBean> {
        override fun createFromParcel(source: Parcel): PlaylistBean {
            // Reads the fourteen strings in write order, so s[0] is title and s[13] is lastUpdate,
            // matching the list in writeToParcel.
            val s = Array(14) { source.readString() }
            val type = source.readInt()
            return PlaylistBean(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13],
                if (type < 0) null else PlaylistFolderType.values()[type])
        }

        override fun newArray(size: Int) = arrayOfNulls<PlaylistBean>(size)
    }
}
