package com.ixlano.freetunes.musicplayer.home.fm

/** A station search asked for on the FM tab: the key (a station title or a genre), the page and the search type. */
data class FmQuickSearchBean(val key: String?, val page: Int, val type: Int)
