package com.ixlano.freetunes.musicplayer.bean.folder

import android.os.Parcel
import android.os.Parcelable

/**
 * One playlist folder (table FOLDER): "user" folders made in the app, the "favorite" folder, and
 * saved online lists ("net", "pro"). The list query fills thumbnail with the newest item's cover and
 * count_local with the item count; thumbnail_path keeps the cover given at creation.
 */
data class FolderBean(
    var folder_name: String? = null,
    var folder_type: String? = null,
    var thumbnail: String? = null,
    var thumbnail_type: Int? = null,
    var thumbnail_path: String? = null,
    var count_local: String? = null,
    var count_net: String? = null,
    var views: String? = null,
    var mDate: String? = null,
    var playlistId: String? = null,
    var net_type: String? = null,
    var net_type_id: String? = null,
    var net_type_category: String? = null,
    var id: Int = 0
) : Parcelable {

    /** A saved online playlist. */
    constructor(title: String, type: String, cover: String?, version: Int, thumbnail: String, count: String?,
                views: String, createTime: String, playlistId: String) : this(folder_name = title,
        folder_type = type, thumbnail = thumbnail, thumbnail_type = version, thumbnail_path = cover,
        count_net = count, views = views, mDate = createTime, playlistId = playlistId)

    /** A folder made by the user. */
    constructor(folder_name: String, folder_type: String, usa_id: Int, utc_time: String) :
            this(folder_name = folder_name, folder_type = folder_type, thumbnail_type = usa_id, mDate = utc_time)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(folder_name, folder_type, thumbnail).forEach { dest.writeString(it) }
        dest.writeValue(thumbnail_type)
        listOf(thumbnail_path, count_local, count_net, views, mDate, playlistId, net_type, net_type_id,
            net_type_category).forEach { dest.writeString(it) }
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FolderBean> {
        override fun createFromParcel(source: Parcel): FolderBean {
            val head = Array(3) { source.readString() }
            val type = source.readValue(Int::class.java.classLoader) as Int?
            val s = Array(9) { source.readString() }
            return FolderBean(head[0], head[1], head[2], type, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8],
                source.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<FolderBean>(size)
    }
}
