/*
 * Turns the charts site's JSON into DiscoverBean and ArtistDataWrapper values. Each comes as a
 * LiveData built on the IO dispatcher that emits LOADING and then one SUCCESS or ERROR. Both
 * loaders fetch the page text through the remote source, dig out its content block with content,
 * and decode each chart array with Gson through list. They then map the entries to MusicBean or
 * ArtistBean with the small converters at the bottom. A failed request and an answer without the
 * expected nesting both end as ERROR, while a missing chart array only leaves its list empty.
 */
package com.ixlano.freetunes.musicplayer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.ArtistDataWrapper
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean.ArtistType
import com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean.HeroMetadata
import com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean.Thumbnail
import com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean.TrackType
import com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean.YArtist
import com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean.YVideo
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.remote.YTChartsRemoteDataSource
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.utils.LocalJsonResolutionUtils
import kotlinx.coroutines.Dispatchers

/**
 * The charts site's pages as the app's beans: a country's charts for the Discover tab (banners
 * from each chart's header, hot songs, trending and other video charts, artists, the chart week,
 * and the local genre tiles) and an artist's charted songs and videos.
 */
class YTChartsRepo(private val source: YTChartsRemoteDataSource) {

    private val gson = Gson()

    fun getTopChartsData(countryCode: String): LiveData<Resource<DiscoverBean>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        val resource = source.getTopChartsData(countryCode)
        // content returns null both when the request failed and when the JSON lacks the expected
        // path. The message then comes from the request, or is a fixed text when the request
        // itself succeeded.
        val content = content(resource)
        if (content == null) {
            emit(Resource.error(resource.message ?: "no chart data"))
            return@liveData
        }
        val bean = DiscoverBean()
        // Each track chart adds its header as a banner, when it has one, and appends its songs to
        // hotSongsList. With several track charts, their songs follow one another in chart order.
        for (chart in list(content.get("trackTypes"), Array<TrackType>::class.java)) {
            chart.heroMetadata?.let { bean.bannerList.add(banner(it)) }
            chart.trackViews?.mapTo(bean.hotSongsList) { track(it) }
        }
        for (chart in list(content.get("videos"), Array<YVideo>::class.java)) {
            chart.heroMetadata?.let { bean.bannerList.add(banner(it)) }
            // A video chart goes to trendingList only when its listType is "TRENDING_CHART"; every
            // other video chart lands in hotMvList.
            val videos = if (chart.listType == "TRENDING_CHART") bean.trendingList else bean.hotMvList
            chart.videoViews?.mapTo(videos) { video(it) }
        }
        for (chart in list(content.get("artists"), Array<ArtistType>::class.java)) {
            // Arguments are positional, and missing chart positions become 0.
            chart.artistViews?.mapTo(bean.artistList) {
                ArtistBean(it.name, it.id, url(it.thumbnail), it.viewCount,
                    it.chartEntryMetadata?.currentPosition ?: 0, it.chartEntryMetadata?.previousPosition ?: 0)
            }
        }
        // Stays null when perspectiveMetadata or chartPeriod is missing.
        bean.update_time = content.getAsJsonObject("perspectiveMetadata")?.get("chartPeriod")?.asString
        // The genre tiles come from the app's assets, not from the request, and are added only on
        // this success path.
        bean.hotGenresList.addAll(localGenres())
        emit(Resource.success(bean))
    }

    fun getArtistInfoData(bean: ArtistBean): LiveData<Resource<ArtistDataWrapper>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        // An artist without an id is requested with an empty id.
        val resource = source.getArtistInfoData(bean.id ?: "")
        val content = content(resource)
        if (content == null) {
            emit(Resource.error(resource.message ?: "no artist data"))
            return@liveData
        }
        // Only track and video charts are read from the artist page: all songs go to songList and
        // all videos go to videoList, with no banners or artists.
        val wrapper = ArtistDataWrapper(bean)
        for (chart in list(content.get("trackTypes"), Array<TrackType>::class.java)) {
            chart.trackViews?.mapTo(wrapper.songList) { track(it) }
        }
        for (chart in list(content.get("videos"), Array<YVideo>::class.java)) {
            chart.videoViews?.mapTo(wrapper.videoList) { video(it) }
        }
        emit(Resource.success(wrapper))
    }

    /** The page's content block; null when the request failed or the answer has none. */
    private fun content(resource: Resource<String>): JsonObject? {
        if (resource.status != Resource.Status.SUCCESS) return null
        return try {
            // Walks contents, sectionListRenderer, contents[0], musicAnalyticsSectionRenderer and
            // content. A missing member leads to a call on null, and an empty array to an index
            // error, and the catch turns either one into null.
            JsonParser.parseString(resource.data).asJsonObject
                .getAsJsonObject("contents").getAsJsonObject("sectionListRenderer")
                .getAsJsonArray("contents")[0].asJsonObject
                .getAsJsonObject("musicAnalyticsSectionRenderer").getAsJsonObject("content")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A missing key gives an empty list. A present key is decoded as a whole array, so trackTypes
     * holding two charts gives two TrackType objects.
     */
    private fun <T> list(json: JsonElement?, type: Class<Array<T>>): List<T> =
        if (json == null) emptyList() else gson.fromJson(json, type).toList()

    /**
     * Takes the last entry of the size list without comparing width or height. It gives null when
     * there is no thumbnail, no list, or an empty list.
     */
    private fun url(thumbnail: Thumbnail?): String? = thumbnail?.thumbnails?.lastOrNull()?.url

    /**
     * Joins artist names with a comma and a space, so artists A and B give "A, B". An artist
     * without a name adds an empty entry.
     */
    private fun artists(artists: List<YArtist>?): String? = artists?.joinToString(", ") { it.name ?: "" }

    /**
     * A chart header becomes a MusicBean whose video_id is the header's link id and whose
     * thumbnail is its banner image.
     */
    private fun banner(hero: HeroMetadata) =
        MusicBean(video_id = hero.linkID, title = hero.title, sub_title = hero.subTitle,
            thumbnail = hero.heroBannerImageUrl, views = hero.viewCount)

    /**
     * Both ranks default to 0 when the entry has no chart metadata.
     */
    private fun track(view: TrackType.TrackView) =
        MusicBean(video_id = view.encryptedVideoId, title = view.name, sub_title = artists(view.yArtists),
            thumbnail = url(view.thumbnail), views = view.viewCount,
            current_rank = view.chartEntryMetadata?.currentPosition ?: 0,
            previous_rank = view.chartEntryMetadata?.previousPosition ?: 0)

    /**
     * Works like track, except that a video entry gives its id field and carries a duration.
     */
    private fun video(view: YVideo.VideoView) =
        MusicBean(video_id = view.id, title = view.title, sub_title = artists(view.yArtists),
            thumbnail = url(view.thumbnail), views = view.viewCount, duration = view.videoDuration,
            current_rank = view.chartEntryMetadata?.currentPosition ?: 0,
            previous_rank = view.chartEntryMetadata?.previousPosition ?: 0)

    /** The genre tiles kept in the app: playlists whose pictures are under assets/genres_img/. */
    private fun localGenres(): List<PlaylistBean> {
        // An empty text gives no genre tiles instead of being handed to Gson.
        val json = LocalJsonResolutionUtils.getJson(App.instance, "genres.json")
        if (json.isEmpty()) return emptyList()
        // Each tile is marked as a local genre, so its picture is looked up as an asset rather
        // than a URL.
        return gson.fromJson(json, Array<PlaylistBean>::class.java).onEach {
            it.folder_type = PlaylistFolderType.PLAYLIST_LOCAL_GENRE
        }.toList()
    }
}
