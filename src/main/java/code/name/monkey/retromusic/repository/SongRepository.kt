/*
 * Queries the media store's external audio for entries flagged as music, sorted by title, and
 * turns each row into a Song.
 */
package code.name.monkey.retromusic.repository

import android.content.Context
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.Audio.Media
import code.name.monkey.retromusic.model.Song

/** Reads the songs on the device from the media store, ordered by title. */
object SongRepository {

    fun songs(context: Context): List<Song> {
        val songs = ArrayList<Song>()
        val projection = arrayOf(AudioColumns._ID, AudioColumns.TITLE, AudioColumns.ARTIST, AudioColumns.ALBUM)
        // A null cursor yields an empty list, and use closes the cursor when reading ends.
        context.contentResolver.query(
            Media.EXTERNAL_CONTENT_URI, projection, "${AudioColumns.IS_MUSIC} != 0", null, AudioColumns.TITLE
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indices 0 to 3 follow the order of the projection.
                songs.add(Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)))
            }
        }
        return songs
    }
}
