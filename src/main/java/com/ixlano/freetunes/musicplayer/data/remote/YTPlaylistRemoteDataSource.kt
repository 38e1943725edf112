/*
 * Loads a playlist page by page. The first page comes from a GET with the playlist id, and each
 * later page from a POST whose JSON names the playlist and carries the continuation token; both go
 * through fetch.
 */
package com.ixlano.freetunes.musicplayer.data.remote

import com.ixlano.freetunes.musicplayer.data.Resource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Fetches a playlist's pages; a failed request becomes an ERROR resource. */
class YTPlaylistRemoteDataSource(private val service: YTPlaylistService) {

    suspend fun getFirstPageData(playlistID: String): Resource<String> =
        fetch { service.getPlaylist(playlistID, 1) }

    suspend fun getNextPageData(playlistID: String?, ctoken: String?): Resource<String> {
        val client = JSONObject().put("clientName", "WEB").put("clientVersion", "2.20200214.04.00")
        // The browse id is the playlist id prefixed with "VL". A null id or a null token is sent
        // as an empty string.
        val body = JSONObject()
            .put("context", JSONObject().put("client", client))
            .put("browseId", "VL" + (playlistID ?: ""))
            .put("continuation", ctoken ?: "")
        return fetch { service.getContinuation(body.toString().toRequestBody("application/json".toMediaType())) }
    }

    /**
     * Request failures arrive as an ERROR value rather than a thrown exception, with a fixed text
     * when the exception has no message.
     */
    private suspend fun fetch(call: suspend () -> String): Resource<String> = try {
        Resource.success(call())
    } catch (e: Exception) {
        Resource.error(e.message ?: "playlist request failed")
    }
}
