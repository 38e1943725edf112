package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean

/** Gson model for an artist chart: its entries in artistViews, ranked like the track entries. */
class ArtistType(val listType: String? = null, val artistViews: List<ArtistView>? = null) {
    class ArtistView(
        val chartEntryMetadata: ChartEntryMetadata? = null,
        val id: String? = null,
        val name: String? = null,
        val thumbnail: Thumbnail? = null,
        val viewCount: String? = null
    )
}
