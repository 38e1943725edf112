package code.name.monkey.retromusic.model

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/** A song of the device's media store. */
data class Song(val id: Long, val title: String, val artist: String, val album: String) {
    val uri: Uri get() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
}
