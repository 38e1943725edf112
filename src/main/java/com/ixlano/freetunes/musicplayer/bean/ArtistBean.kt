/*
 * Holds one artist's name, id, thumbnail, view count and current and previous rank. It can be
 * passed through a Parcel using hand-written read and write code. The equals, hashCode and
 * toString overrides each cover all six properties.
 */
package com.ixlano.freetunes.musicplayer.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

data class ArtistBean(
    var name: String? = null,
    var id: String? = null,
    var thumbnail: String? = null,
    var viewCount: String? = null,
    var current_rank: Int = 0,
    var previous_rank: Int = 0
) : Parcelable {

    /**
     * The write order of four strings then two ints must match the read order in
     * Creator.createFromParcel. Changing one without the other shifts values into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(thumbnail)
        parcel.writeString(viewCount)
        parcel.writeInt(current_rank)
        parcel.writeInt(previous_rank)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all six properties. hashCode hashes the same six, so equal beans get equal hash
     * codes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ArtistBean) return false
        return name == other.name && id == other.id && thumbnail == other.thumbnail &&
            viewCount == other.viewCount && current_rank == other.current_rank && previous_rank == other.previous_rank
    }

    override fun hashCode(): Int {
        return Objects.hash(name, id, thumbnail, viewCount, current_rank, previous_rank)
    }

    /**
     * Fields are joined with no separator, and null fields appear as "null".
     */
    override fun toString(): String {
        return "" + name + id + thumbnail + viewCount + current_rank + previous_rank
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistBean> = Creator()
    }

    class Creator : Parcelable.Creator<ArtistBean> {
        override fun createFromParcel(parcel: Parcel): ArtistBean {
            return ArtistBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<ArtistBean?> {
            return arrayOfNulls(size)
        }
    }
}
