/*
 * Tags the kind of each local list row; the adapter checks only LOCAL_MUSIC.
 */
package com.ixlano.freetunes.musicplayer.home.local.bean

enum class LocalItemBeanType {
    RECENTLY,
    COLLECTION,
    LOCAL_MUSIC,
    DOWNLOAD_FILE
    
}
