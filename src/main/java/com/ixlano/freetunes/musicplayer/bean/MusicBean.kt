/*
 * Carries one playable item between screens as a Parcelable. writeToParcel and CREATOR handle the
 * nine properties in the same order, with is_playing stored as the int 1 or 0.
 */
package com.ixlano.freetunes.musicplayer.bean

import android.os.Parcel
import android.os.Parcelable

/** One playable item (a video, a song of a list or a radio station). */
data class MusicBean(
    var video_id: String? = null,
    var title: String? = null,
    var sub_title: String? = null,
    var thumbnail: String? = null,
    var views: String? = null,
    var duration: Int = 0,
    var current_rank: Int = 0,
    var previous_rank: Int = 0,
    var is_playing: Boolean = false
) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel exactly, so a new property has to
     * go in at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(video_id)
        dest.writeString(title)
        dest.writeString(sub_title)
        dest.writeString(thumbnail)
        dest.writeString(views)
        dest.writeInt(duration)
        dest.writeInt(current_rank)
        dest.writeInt(previous_rank)
        dest.writeInt(if (is_playing) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MusicBean> {
        /**
         * Arguments are positional, so each read lines up with the constructor parameter of the
         * same index. Any int other than 1 reads back as false.
         */
        override fun createFromParcel(source: Parcel) = MusicBean(
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readInt(), source.readInt(), source.readInt(), source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<MusicBean>(size)
    }
}
