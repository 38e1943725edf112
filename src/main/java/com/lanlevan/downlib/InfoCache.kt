package com.lanlevan.downlib

import androidx.collection.LruCache
import org.schabi.newpipe.extractor.Info
import org.schabi.newpipe.extractor.InfoItem

/** The extracted infos, by service, type and url; the least recently used go first. */
class InfoCache {

    fun putInfo(serviceId: Int, url: String, info: Info, type: InfoItem.InfoType) {
        synchronized(LRU_CACHE) {
            LRU_CACHE.put(keyOf(serviceId, url, type), info)
        }
    }

    companion object {
        private const val MAX_ITEMS_ON_CACHE = 60

        @JvmField
        val LRU_CACHE = LruCache<String, Info>(MAX_ITEMS_ON_CACHE)

        @JvmStatic
        fun keyOf(serviceId: Int, url: String, type: InfoItem.InfoType): String =
            "$serviceId:${type.ordinal}:$url"
    }
}
