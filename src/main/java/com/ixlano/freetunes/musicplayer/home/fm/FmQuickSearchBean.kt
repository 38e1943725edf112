package com.ixlano.freetunes.musicplayer.home.fm

// Placeholder: completed by the radio issue
data class FmQuickSearchBean(val title: String, val type: Int, val page: Int)
