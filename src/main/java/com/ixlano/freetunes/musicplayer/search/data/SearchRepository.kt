/*
 * Runs video and playlist searches against two services, turns the JSON text they return into
 * MusicBean and PlaylistBean lists, and reports progress through one LiveData per kind. A
 * first-page search clears that kind's list and token, fetches page one, stores the API key found
 * in it, and parses both the items and a continuation token. requestMore then sends that token in
 * a JSON body, together with the stored key, and appends the parsed page to the same list. One
 * isRequestInProgress flag covers all four request paths, so at most one request of either kind
 * runs at a time. Calls made while the flag is set only return the LiveData.
 */
package com.ixlano.freetunes.musicplayer.search.data

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.data.Resource.Status.ERROR
import com.ixlano.freetunes.musicplayer.data.Resource.Status.LOADING
import com.ixlano.freetunes.musicplayer.data.Resource.Status.SUCCESS
import com.ixlano.freetunes.musicplayer.search.api.SearchService
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.utils.SuperSp

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps two search services. service runs the first page of a search, and nextservice fetches
 * continuation pages using each kind's token. Both search kinds share one in-flight flag.
 */
class SearchRepository(
    private val service: SearchService, private val nextservice: SearchService
) {
    /**
     * Launched blocks run on the main dispatcher, so the flag resets, list appends and postValue
     * calls inside them happen on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds every page of the current video search. This same instance is posted as the SUCCESS
     * data, so observers see one list that grows as later pages are appended.
     */
    private val VideoDataList = java.util.ArrayList<MusicBean>()
    /**
     * Every searchvideo call returns this same LiveData, and requestMore posts its video results
     * here too. LOADING, SUCCESS and ERROR for first and continuation pages all arrive on one
     * stream.
     */
    private val VideoLiveData = MutableLiveData<Resource<List<MusicBean>>>()

    /**
     * Playlist counterpart of VideoDataList. It is cleared by searchvideolist and appended to by
     * requestMore.
     */
    private val PlayListDataList = java.util.ArrayList<PlaylistBean>()
    /**
     * Returned by every searchvideolist call and fed by the playlist branch of requestMore.
     */
    private val PlayListLiveData = MutableLiveData<Resource<List<PlaylistBean>>>()
    /**
     * The API key of the continuation request, stored from the first page that carries it. If it
     * is unset, requestMore's key!! throws inside the try, and the request ends as ERROR.
     */
    private val key get() = SuperSp.sharedPreferences.getString("BASE_KEY2", null)
    /**
     * Set before each launch and cleared on every path out of the coroutine: success, unsuccessful
     * response and exception. While it is set, a playlist call is ignored during a video request,
     * and the reverse also holds.
     */
    private var isRequestInProgress = false
    /**
     * The continuation of the video results, set by their parse. Empty once a page has none,
     * which ends paging.
     */
    var mNextToken: String = ""
    /** The same for the playlist results, so one kind's search does not change the other's paging. */
    var mNextListToken: String = ""

    /**
     * Log tag used inside the item loop of ParseVideoData.
     */
    private val TAG = "ParseVideoData"

    /**
     * Starts a first-page video search unless some request is running, and returns VideoLiveData
     * in both cases, so a skipped call still gives the caller the stream with its latest state.
     */
    fun searchvideo(query: String): MutableLiveData<Resource<List<MusicBean>>> {
        // Locale.ROOT keeps case mapping independent of the device language. For example, "Lo Fi"
        // becomes "lo fi"; Retrofit encodes it.
        val mQueryKey = query.lowercase(Locale.ROOT)

        if (!isRequestInProgress) {
            // data is null while loading, so observers cannot read the previous list from this
            // value.
            VideoLiveData.postValue(Resource(LOADING, null, "LOADING"))
            // A new first page replaces the results and the token of the search before.
            VideoDataList.clear()
            mNextToken = ""

            // Set before launch so that a second call made before the coroutine runs finds the
            // flag and does nothing.
            isRequestInProgress = true
            uiScope.launch {
                try {

                    val response = service.getSearchVideo(mQueryKey,"1","Keep-Alive","Mozilla/5.0 (Windows NT 10.0; WOW64; rv:68.0) Gecko/20100101 Firefox/68.0","1","2.20200214.04.00")
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null) {
                            // saveKey runs before parsing, so the key is stored even when no items
                            // parse.
                            saveKey(result)
                            // ParseVideoData also sets mNextToken when page one carries a
                            // continuation, which is what enables requestMore for videos.
                            VideoDataList.addAll(ParseVideoData(result,true))
                            VideoLiveData.postValue(Resource(SUCCESS, VideoDataList, "SUCCESS"))
                        }
                        isRequestInProgress = false
                        LogggUtil.d("searchVideo","repo=-searchVideo isSuccessful")
                    } else {
                        VideoLiveData.postValue(Resource(ERROR, null, "ERROR"))
                        isRequestInProgress = false
                        LogggUtil.d("searchVideo","repo=-searchVideo error")
                    }
                } catch (e: Exception) {
                    isRequestInProgress = false
                    VideoLiveData.postValue(Resource(ERROR, null, "ERROR"))
                    e.printStackTrace()
                    LogggUtil.d("searchVideo","repo=-searchVideo Exception")
                }
            }

        }
        return VideoLiveData
    }

    /**
     * Playlist counterpart of searchvideo, with the same flag check, reset, key save and posting
     * order.
     */
    fun searchvideolist(query: String): MutableLiveData<Resource<List<PlaylistBean>>> {
        if (!isRequestInProgress) {
            // Unlike the video search, spaces are replaced with "+" after lower-casing; for
            // example, "Lo Fi" becomes "lo+fi".
            val mQueryKey = query.lowercase(Locale.ROOT).replace(" ", "+")
            PlayListLiveData.postValue(Resource(LOADING, null, "LOADING"))
            PlayListDataList.clear()
            mNextListToken = ""
            isRequestInProgress = true
            uiScope.launch {
                try {
                    // The second argument is a fixed string sent only on the playlist search. The
                    // other constants match the video request.
                    val response = service.getSearchList(mQueryKey,"EgIQAw%253D%253D","1","Keep-Alive","Mozilla/5.0 (Windows NT 10.0; WOW64; rv:68.0) Gecko/20100101 Firefox/68.0","1","2.20200214.04.00")
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null) {
                            saveKey(result)
                            // parseVideoListData sets mNextListToken when the page has a
                            // continuation.
                            PlayListDataList.addAll(parseVideoListData(result,true))
                            PlayListLiveData.postValue(
                                Resource(
                                    SUCCESS, PlayListDataList, "SUCCESS"
                                )
                            )
                        }
                        isRequestInProgress = false
                    } else {
                        isRequestInProgress = false
                        PlayListLiveData.postValue(Resource(ERROR, null, "ERROR"))
                    }
                } catch (e: Exception) {
                    isRequestInProgress = false
                    PlayListLiveData.postValue(Resource(ERROR, null, "ERROR"))
                }
            }
        }
        return PlayListLiveData
    }


    /**
     * isInitialResponse picks the layout. true reads a first-page response under "response", and
     * false reads a continuation response under "onResponseReceivedCommands". Any structural
     * failure leaves videoArray empty, so the result is an empty list rather than an exception.
     */
    fun ParseVideoData(it: String?, isInitialResponse: Boolean): ArrayList<MusicBean> {
        // Each call returns a new list. Callers either start a fresh result list from it or append
        // it to their accumulated list.
        val responseList = ArrayList<MusicBean>()
        // Starts empty so that any failure before assignment means the item loop runs zero times.
        var videoArray = JSONArray()
        if (isInitialResponse) {
            try {
                // A null body becomes the text "null" through toString(). JSONObject rejects it
                // with a JSONException, which the outer catch absorbs.
                val sectionContents = JSONObject(it.toString()).getJSONObject("response")
                    .getJSONObject("contents").getJSONObject("twoColumnSearchResultsRenderer")
                    .getJSONObject("primaryContents").getJSONObject("sectionListRenderer")
                    .getJSONArray("contents")
                // Items sit at index 0 of the section contents, and the continuation entry, when
                // present, sits at index 1.
                videoArray = sectionContents.getJSONObject(0).getJSONObject("itemSectionRenderer")
                    .getJSONArray("contents")
                // A missing continuation is silently ignored here, so the last page leaves
                // mNextToken empty, as the caller reset it.
                try {
                    val continuationCommand =
                        sectionContents.getJSONObject(1).getJSONObject("continuationItemRenderer")
                            .getJSONObject("continuationEndpoint")
                            .getJSONObject("continuationCommand")
                    mNextToken = continuationCommand.getString("token")
                } catch (e: Exception) {

                }
            } catch (e: Exception) {

            }
        } else {
            // In the continuation layout only JSONException is caught, whereas the first-page
            // branch catches any Exception.
            try {
                val continuationItems = JSONObject(it.toString()).getJSONArray("onResponseReceivedCommands")
                    .getJSONObject(0).getJSONObject("appendContinuationItemsAction")
                    .getJSONArray("continuationItems")
                videoArray = continuationItems.getJSONObject(0).getJSONObject("itemSectionRenderer")
                    .getJSONArray("contents")
                try {
                    val continuationCommand = continuationItems.getJSONObject(1)
                        .getJSONObject("continuationItemRenderer")
                        .getJSONObject("continuationEndpoint")
                        .getJSONObject("continuationCommand")

                    // This only overwrites the token. requestMore clears it just before calling,
                    // so a page without a continuation leaves it empty.
                    mNextToken = continuationCommand.getString("token")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // Each entry is parsed on its own, so a failure skips only that entry. Entries without a
        // "videoRenderer" object throw at the next line and are dropped.
        for (index in 0 until videoArray.length()) {
            try {
                LogggUtil.d(TAG, "videoRenderervideoRenderervideoRenderervideoRenderer")
                val videoRenderer = videoArray.getJSONObject(index)
                    .getJSONObject("videoRenderer")

                // videoId is required. Title, thumbnail, views and snippet fall back to "" when
                // missing.
                val videoId = videoRenderer.getString("videoId")

                var videoTitle: String? = ""

                try {
                    videoTitle = videoRenderer.getJSONObject("title")
                        .getJSONArray("runs")
                        .getJSONObject(0)
                        .getString("text")

                } catch (e: Exception) {

                }

                var thumbNail: String? = ""
                try {

                    val thumbnails = videoRenderer.getJSONObject("thumbnail")
                        .getJSONArray("thumbnails")
                    // Takes the last entry of the thumbnails array; with three entries that is
                    // index 2. An empty array gives index -1, which throws, and the catch leaves
                    // thumbNail as "".
                    thumbNail =
                        thumbnails.getJSONObject(thumbnails.length() - 1).getString("url")
                } catch (e: Exception) {

                }
                // Entries without a length text are skipped
                val duration = videoRenderer.getJSONObject("lengthText").getString("simpleText")

                var views: String = ""
                try {
                    // View count is kept as the display text from the response, not as a number.
                    views = videoRenderer.getJSONObject("viewCountText").getString("simpleText")
                } catch (e: Exception) {

                }

                var sub_title = ""
                try {
                    // Only the first run of the first metadata snippet becomes sub_title.
                    sub_title = videoRenderer.getJSONArray("detailedMetadataSnippets")
                        .getJSONObject(0).getJSONObject("snippetText").getJSONArray("runs")
                        .getJSONObject(0).getString("text")

                } catch (e: Exception) {

                }

                val video = MusicBean()
                video.video_id = videoId
                video.title = videoTitle
                video.thumbnail = thumbNail
                video.sub_title = sub_title
                // The length text read above goes through CommonUtils.formatDurationToLong, and
                // its result is stored as the duration.
                video.duration =
                    CommonUtils.formatDurationToLong(duration)
                video.views = views
                // Entries are added in response order, so the list keeps the page's order.
                responseList.add(video)
            } catch (e: Exception) {

            }
        }
        return responseList
    }

    /**
     * Playlist counterpart of ParseVideoData, with the same first-page and continuation layouts
     * and the same token handling, into mNextListToken. Unlike video items, every field here is
     * required.
     */
    private fun parseVideoListData(
        it: String?,
        isInitialResponse: Boolean
    ): java.util.ArrayList<PlaylistBean> {
        // New list per call. The callers add it to PlayListDataList.
        val responseList = java.util.ArrayList<PlaylistBean>()

        // As in ParseVideoData, an empty default means a structural failure yields an empty list.
        var videoArray = JSONArray()
        if (isInitialResponse) {
            try {
                val sectionContents = JSONObject(it.toString()).getJSONObject("response")
                    .getJSONObject("contents").getJSONObject("twoColumnSearchResultsRenderer")
                    .getJSONObject("primaryContents").getJSONObject("sectionListRenderer")
                    .getJSONArray("contents")
                videoArray = sectionContents.getJSONObject(0).getJSONObject("itemSectionRenderer")
                    .getJSONArray("contents")
                // Unlike the video parser, a missing continuation is logged here before being
                // ignored.
                try {
                    val continuationCommand =
                        sectionContents.getJSONObject(1).getJSONObject("continuationItemRenderer")
                            .getJSONObject("continuationEndpoint")
                            .getJSONObject("continuationCommand")
                    mNextListToken = continuationCommand.getString("token")
                } catch (e: Exception) {
                    Log.e("playlistparser", " e : \$e" + e)
                }
            } catch (e: Exception) {
                Log.e("playlistparser", " e : \$e" + e)
            }
        } else {
            // Continuation layout, read the same way as in ParseVideoData, with only JSONException
            // caught.
            try {
                val continuationItems = JSONObject(it.toString()).getJSONArray("onResponseReceivedCommands")
                    .getJSONObject(0).getJSONObject("appendContinuationItemsAction")
                    .getJSONArray("continuationItems")
                videoArray = continuationItems.getJSONObject(0).getJSONObject("itemSectionRenderer")
                    .getJSONArray("contents")

                try {
                    val continuationCommand = continuationItems.getJSONObject(1)
                        .getJSONObject("continuationItemRenderer")
                        .getJSONObject("continuationEndpoint")
                        .getJSONObject("continuationCommand")

                    mNextListToken = continuationCommand.getString("token")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Any missing key in the chain below drops the whole entry. The cast to JSONObject also
        // throws for entries that are not objects, and that is caught too.
        for (index in 0 until videoArray.length()) {
            try {
                //"playlistRenderer":
                val playlistRenderer =
                    (videoArray[index] as JSONObject).getJSONObject("playlistRenderer")
                val title: String =
                    playlistRenderer.getJSONObject("title").getString("simpleText")
                //"thumbnails":

                val listThumbnail = playlistRenderer.getJSONArray("thumbnails")

                // The outer thumbnails array holds objects that each have their own thumbnails
                // array. The first outer object and the last inner entry are used.
                val listChildThumbnailObject = listThumbnail.get(0) as JSONObject
                val listChildThumbnailArray = listChildThumbnailObject.getJSONArray("thumbnails")
                val listChildThumbnailImageObject =
                    listChildThumbnailArray.get(listChildThumbnailArray.length() - 1) as JSONObject
                val thumbnailUrl = listChildThumbnailImageObject.getString("url")
                //videos
                val firstVideo =
                    playlistRenderer.getJSONArray("videos").get(0) as JSONObject
                val childVideoRenderer = firstVideo.getJSONObject("childVideoRenderer")
                val childVideoTitle = childVideoRenderer.getJSONObject("title")
                val firstVideoTitle = childVideoTitle.getString("simpleText")
                val playlistId: String =
                    playlistRenderer.getString("playlistId")

                // videoCount is kept as the string the response holds.
                val videocount: String =
                    playlistRenderer.getString("videoCount")

                val playlist = PlaylistBean()
                playlist.playlistId = playlistId
                playlist.title = title
                playlist.thumbnailUrl = thumbnailUrl
                playlist.videoCount = videocount
                // lastUpdate receives the first video's title rather than a time value.
                playlist.lastUpdate = firstVideoTitle
                responseList.add(playlist)
            } catch (e: Exception) {
                Log.e("playlistparser", " e : $e")
            }
        }
        return responseList
    }

    /** Stores the API key a first page carries, for the continuation requests. */
    private fun saveKey(page: String) {
        // Captures the quoted value after the key name, allowing whitespace around the colon; text
        // such as "NAME" : "abc123" would store abc123. Only the first match is used. With no
        // match, any previously stored key stays in place.
        Regex("\"INNERTUBE_API_KEY\"\\s*:\\s*\"([^\"]+)\"").find(page)?.let {
            SuperSp.sharedPreferences.edit().putString("BASE_KEY2", it.groupValues[1]).apply()
        }
    }

    // Loads the next page using the continuation token from the last parse
    fun requestMore(query: String, type: String) {
        // type chooses which kind to page. Any string other than the two checked here does
        // nothing.
        if (type == "search_video") {
            // Skipped while any search is running, so a scroll during a first-page load cannot
            // send a stale token, and after the last page.
            if (!isRequestInProgress && mNextToken.isNotEmpty()) {
                // Posts LOADING with null data even though earlier pages are already in
                // VideoDataList.
                VideoLiveData.postValue(Resource(LOADING, null, "LOADING"))
                isRequestInProgress = true

                uiScope.launch {
                    try {
                        // Both kinds send the same request body template; only the token inserted
                        // into it differs.
                        val mediaType = "application/json".toMediaTypeOrNull()
                        // mNextToken is inserted into the JSON text without escaping. It comes from
                        // the last parse of the video results.
                        val body =
                            "{\n  \"context\": {\n    \"client\": {\n      \"hl\": \"en\",\n      \"gl\": \"US\",\n      \"clientName\": \"WEB\",\n      \"clientVersion\": \"2.20201105\",\n      \"utcOffsetMinutes\": 0\n    },\n    \"request\": {},\n    \"user\": {}\n  },\n  \"continuation\": \"$mNextToken\"\n}".toRequestBody(
                                mediaType
                            );
                        val response = nextservice.getSearchNextPager(
                            key!!, body
                        )
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                // The token is cleared before parsing so that ParseVideoData sets
                                // it again only when this page has a continuation. Otherwise it
                                // stays empty and later calls return at the check above.
                                mNextToken = ""
                                // Appends to the existing list, so the SUCCESS value holds all
                                // pages loaded so far.
                                VideoDataList.addAll(ParseVideoData(result, false))
                                VideoLiveData.postValue(
                                    Resource(
                                        SUCCESS, VideoDataList, "SUCCESS"
                                    )
                                )
                            }
                            isRequestInProgress = false
                        } else {
                            // After an unsuccessful response the token is left as it was, so a
                            // later requestMore call retries with the same token.
                            VideoLiveData.postValue(Resource(ERROR, null, "ERROR"))
                            isRequestInProgress = false
                        }
                    } catch (e: Exception) {
                        isRequestInProgress = false
                        VideoLiveData.postValue(Resource(ERROR, null, "ERROR"))
                    }
                }
            }

        } else if (type == "search_playlist") {
            // Checks the playlist token, so paging playlists does not depend on the state of video
            // paging.
            if (!isRequestInProgress && mNextListToken.isNotEmpty()) {
                isRequestInProgress = true
                PlayListLiveData.postValue(Resource(LOADING, null, "LOADING"))

                uiScope.launch {
                    try {
                        val mediaType = "application/json".toMediaTypeOrNull()
                        val body =
                            "{\n  \"context\": {\n    \"client\": {\n      \"hl\": \"en\",\n      \"gl\": \"US\",\n      \"clientName\": \"WEB\",\n      \"clientVersion\": \"2.20201105\",\n      \"utcOffsetMinutes\": 0\n    },\n    \"request\": {},\n    \"user\": {}\n  },\n  \"continuation\": \"$mNextListToken\"\n}".toRequestBody(
                                mediaType
                            );
                        val response = nextservice.getSearchNextPager(
                           key!!, body)
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                // Cleared for the same reason as mNextToken in the video branch: a
                                // page without a continuation ends playlist paging.
                                mNextListToken = ""
                                // Appends to the existing playlist list, in the order
                                // parseVideoListData returns.
                                PlayListDataList.addAll(parseVideoListData(result, false))
                                PlayListLiveData.postValue(
                                    Resource(
                                        SUCCESS,
                                        PlayListDataList,
                                        "SUCCESS"
                                    )
                                )
                            }
                            isRequestInProgress = false
                        } else {
                            // The token is kept on failure, so a later call retries the same page.
                            isRequestInProgress = false
                            PlayListLiveData.postValue(Resource(ERROR, null, "ERROR"))
                        }
                    } catch (e: Exception) {
                        isRequestInProgress = false
                        PlayListLiveData.postValue(Resource(ERROR, null, "ERROR"))
                    }
                }
            }
        }


    }

}
