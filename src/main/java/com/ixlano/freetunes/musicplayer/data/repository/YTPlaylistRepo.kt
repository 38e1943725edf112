/*
 * Loads a playlist's videos page by page through the remote data source and turns each response's
 * JSON into MusicBean lists. getFirstPageInfo resets the shared pageInfoBean, stores the playlist
 * id and reports the first page through LiveData as loading, then success or error. parseVideoList
 * writes the continuation token into pageInfoBean while it reads items, and getNextPageData reads
 * that id and token for the following request. getFirstPageInfo must therefore run before
 * getNextPageData, and both share one mutable pageInfoBean.
 */
package com.ixlano.freetunes.musicplayer.data.repository

import androidx.lifecycle.liveData

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.TopPageInfoBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.remote.YTPlaylistRemoteDataSource
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

import kotlinx.coroutines.Dispatchers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class YTPlaylistRepo(private val source: YTPlaylistRemoteDataSource) {
    /**
     * Paging state shared by every call: the playlist id, the isFirst flag and the latest
     * continuation token.
     */
    val pageInfoBean: TopPageInfoBean = TopPageInfoBean()

    /**
     * Returns a LiveData whose block runs on the IO dispatcher. It emits loading first, then one
     * success or error value.
     */
    fun getFirstPageInfo(playlistID: String) = liveData(Dispatchers.IO) {
        LogggUtil.d("YTPlaylistRepo", "getFirstPageInfo")
        // Clears paging state left from an earlier playlist and keeps this playlist's id for the
        // next pages; the fetch below runs only if isFirst is set after the reset.
        pageInfoBean.reset()
        pageInfoBean.playlistID = playlistID
        emit(Resource.loading())
        if (pageInfoBean.isFirst) {
            val resource = source.getFirstPageData(playlistID)
            if (resource.status === Resource.Status.SUCCESS) {
                //parse data
                var videos: ArrayList<MusicBean> = ArrayList()
                var videoListObj: JSONObject? = null
                try {
                    // The first page nests the video list deep inside the browse response, and any
                    // missing key along this path throws JSONException, leaving videoListObj null.
                    val content: JSONObject = JSONObject(resource.data!!)
                    videoListObj = content.getJSONObject("response")
                        .getJSONObject("contents")
                        .getJSONObject("twoColumnBrowseResultsRenderer")
                        .getJSONArray("tabs")
                        .getJSONObject(0)
                        .getJSONObject("tabRenderer")
                        .getJSONObject("content")
                        .getJSONObject("sectionListRenderer")
                        .getJSONArray("contents")
                        .getJSONObject(0)
                        .getJSONObject("itemSectionRenderer")
                        .getJSONArray("contents")
                        .getJSONObject(0)
                        .getJSONObject("playlistVideoListRenderer")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (videoListObj != null) {
                    try {
                        // A failure while reading the contents array leaves videos as the empty
                        // list, which is still emitted as success.
                        videos = parseVideoList(videoListObj.getJSONArray("contents"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // A body without the expected nesting is reported as an error, not as an empty
                // list.
                if (videoListObj == null) emit(Resource(Resource.Status.ERROR, null, "null data"))
                else emit(Resource(Resource.Status.SUCCESS, videos, "load data success"))
            }
            // The error branch discards the source's message and always reports "null data".
            if (resource.status === Resource.Status.ERROR) {
                emit(Resource(Resource.Status.ERROR, null, "null data"))
            }
        }
    }

    /**
     * Continues the playlist from the token that the last parseVideoList call stored. It returns
     * an empty list when the request fails or the JSON does not match, so callers cannot tell an
     * error from an empty page.
     */
    suspend fun getNextPageData(): ArrayList<MusicBean> {
        // Marks paging as past the first page.
        pageInfoBean.isFirst = false
        val playlistID = pageInfoBean.playlistID
        val ctokenStr = pageInfoBean.nextPageToken
        //get next page data
        val resource = source.getNextPageData(playlistID, ctokenStr)
        //parse data
        val musicList: ArrayList<MusicBean> = ArrayList()
        if (resource.status === Resource.Status.SUCCESS) {
            var videoListObj: JSONObject? = null
            try {
                val content: JSONObject = JSONObject(resource.data!!)
                // Continuation responses put their items under appendContinuationItemsAction
                // instead of the first page's nested renderers.
                videoListObj = content.getJSONArray("onResponseReceivedActions")
                    .getJSONObject(0).getJSONObject("appendContinuationItemsAction")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (videoListObj != null) {
                try {
                    musicList.addAll(parseVideoList(videoListObj.getJSONArray("continuationItems")))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return musicList
    }

    /**
     * Builds one MusicBean per playlistVideoRenderer item and skips every other kind of entry. As
     * a side effect, it updates pageInfoBean.nextPageToken on every iteration.
     */
    fun parseVideoList(videosArray: JSONArray): ArrayList<MusicBean> {
        val videos = ArrayList<MusicBean>()
        var videoObj: JSONObject? = null
        var videoId: String? = null
        var title: String? = null
        var thumbUrl: String? = null
        var channelName: String? = null
        var duration: String? = null
        var views = "0"
        var ctokenObj: JSONObject? = null
        var ctokenStr: String? = null
        val len = videosArray.length()
        // Title, thumbUrl, channelName and duration are cleared for each item, so an item missing
        // one of them does not take the previous video's value; views is reset to "" instead.
        for (i in 0 until len) {
            title = null; thumbUrl = null; channelName = null; duration = null
            try {
                ctokenObj =
                    videosArray.getJSONObject(i).getJSONObject("continuationItemRenderer")
                        .getJSONObject("continuationEndpoint").getJSONObject("continuationCommand")
                ctokenStr = ctokenObj.getString("token")
                // Each item overwrites the token, so only the last item decides the result. For
                // [video, video, continuation] a real token is kept, but for [video, continuation,
                // video] the token ends as "PAGE_END". An empty array leaves the token unchanged.
                pageInfoBean.nextPageToken = ctokenStr
            } catch (e: Exception) {
                ctokenStr = "PAGE_END"
                pageInfoBean.nextPageToken = ctokenStr
            }
            try {
                videoObj = videosArray.getJSONObject(i).getJSONObject("playlistVideoRenderer")
            } catch (e: Exception) {
                // Continuation entries and other non-video entries end here, after the token has
                // been handled.
                continue
            }
            try {
                videoId = videoObj.getString("videoId")
            } catch (e: JSONException) {
                // Without a videoId, the item is dropped entirely.
                continue
            }
            try {
                val thumbs: JSONArray =
                    videoObj.getJSONObject("thumbnail").getJSONArray("thumbnails")
                // Takes the last thumbnail in the array. An empty array makes index -1 throw,
                // which is caught and leaves thumbUrl null.
                thumbUrl = thumbs.getJSONObject(thumbs.length() - 1).getString("url")
                try {
                    if (thumbUrl.contains("?sqp")) {
                        // Cuts the query string from "?sqp" onward, so "a.jpg?sqp=x" becomes
                        // "a.jpg".
                        thumbUrl = thumbUrl.substring(0, thumbUrl.indexOf("?sqp"))
                    }
                } catch (ignored: Exception) {
                }
            } catch (ignored: JSONException) {
            }
            try {
                // Titles come as simpleText or as a runs array. When both are missing, title stays
                // null.
                title = videoObj.getJSONObject("title").getString("simpleText")
            } catch (e: JSONException) {
                try {
                    title = videoObj.getJSONObject("title").getJSONArray("runs")
                        .getJSONObject(0).getString("text")
                } catch (ignored: JSONException) {
                }
            }
            try {
                val runs: JSONArray = videoObj.getJSONObject("shortBylineText").getJSONArray("runs")
                try {
                    // Only the first run is used as the channel name.
                    channelName = runs.getJSONObject(0).getString("text")
                } catch (ignored: JSONException) {
                }
            } catch (ignored: JSONException) {
            }
            try {
                // A missing view count yields an empty string, not the initial "0".
                views = videoObj.getJSONObject("viewCountText").getString("simpleText")
            } catch (ignored: Exception) {
                views = ""
            }
            try {
                duration = videoObj.getJSONObject("lengthText").getString("simpleText")
            } catch (ignored: JSONException) {
            }
            val musicBean: MusicBean = MusicBean()
            musicBean.title = title
            musicBean.sub_title = channelName
            // A missing lengthText passes null into the duration conversion.
            musicBean.duration = CommonUtils.formatDurationToLong(duration)
            musicBean.views = views
            musicBean.thumbnail = thumbUrl
            musicBean.video_id = videoId
            videos.add(musicBean)
        }
        LogggUtil.d("YTPlaylistRepo", "next page token " + pageInfoBean.nextPageToken)
        return videos
    }
}
