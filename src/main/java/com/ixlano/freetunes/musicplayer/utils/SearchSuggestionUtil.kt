/*
 * Fetches search suggestions over HTTP. The query is sent asynchronously to baseUrl, and the
 * callback unwraps the JSONP body and passes at most ten suggestion strings to onComplete, which
 * is called only when at least one was parsed.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.net.Uri
import android.text.TextUtils
import java.io.IOException
import kotlin.math.min
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray

object SearchSuggestionUtil {
    /**
     * Created on the first fetch and reused by later ones.
     */
    private var okHttpClient: OkHttpClient? = null

    /** Where suggestions come from; a setting, so a run can point it at another host. */
    @JvmStatic
    var baseUrl = "http://suggestqueries.google.com"

    fun fetchSuggestionData(searchText: String, onComplete: (ArrayList<String>) -> Unit) {
        if (okHttpClient == null) okHttpClient = OkHttpClient()
        val url = "$baseUrl/complete/search?client=youtube&q=${Uri.encode(searchText)}&jsonp=window.google.ac.h"
        okHttpClient?.newCall(Request.Builder().url(url).build())
            ?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                // Runs on an OkHttp background thread, so onComplete does too.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val responseData = response.body?.string() ?: ""
                        val suggestions = ArrayList<String>()
                        if (!TextUtils.isEmpty(responseData)) {
                            // Any malformed body, such as one with no closing parenthesis, throws
                            // inside this block and is caught, which leaves the list empty.
                            try {
                                // The response is JSONP; strip the callback wrapper
                                val json =
                                    responseData.substring(responseData.indexOf("(") + 1, responseData.lastIndexOf(")"))
                                val array = JSONArray(json).getJSONArray(1)
                                for (i in 0 until min(10, array.length())) {
                                    suggestions.add(array.getJSONArray(i)[0].toString())
                                }
                            } catch (_: Exception) {
                            }
                        }
                        if (suggestions.size > 0) {
                            onComplete(suggestions)
                        }
                    } else {
                        response.close()
                    }
                }
            })
    }
}
