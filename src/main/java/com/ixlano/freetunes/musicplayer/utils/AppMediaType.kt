/*
 * Enumerates three media groupings: artist, folder and album.
 */
package com.ixlano.freetunes.musicplayer.utils

enum class AppMediaType {
    ARTIST,
    FOLDER,
    ALBUM
}
