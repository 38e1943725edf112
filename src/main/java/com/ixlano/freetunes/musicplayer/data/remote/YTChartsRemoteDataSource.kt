/*
 * Both public calls go through browse, which builds the JSON body naming the page by browseId and
 * passing its parameters as a query string inside that body.
 */
package com.ixlano.freetunes.musicplayer.data.remote

import com.google.gson.JsonObject
import com.ixlano.freetunes.musicplayer.data.Resource
import java.util.Locale

/**
 * Asks the charts site for one page and hands back its JSON text; a failed request (no answer, an
 * HTTP error) becomes an ERROR resource.
 */
class YTChartsRemoteDataSource(private val service: YTChartsService) {

    /**
     * The country code is lowercased first, so "US" and "us" ask for the same chart.
     */
    suspend fun getTopChartsData(countryCode: String): Resource<String> =
        browse("FEmusic_analytics_charts_home", "perspective=CHART_HOME&chart_params_country_code=" + countryCode.lowercase())

    suspend fun getArtistInfoData(artistId: String): Resource<String> =
        browse("FEmusic_analytics_artist", "perspective=ARTIST&entity_params_entity_id=$artistId")

    private suspend fun browse(browseId: String, query: String): Resource<String> {
        val client = JsonObject()
        client.addProperty("clientName", "WEB_MUSIC_ANALYTICS")
        client.addProperty("clientVersion", "2.0")
        // Asks for text in the device's language, for example "en".
        client.addProperty("hl", Locale.getDefault().language)
        val context = JsonObject()
        context.add("client", client)
        val body = JsonObject()
        body.add("context", context)
        body.addProperty("browseId", browseId)
        body.addProperty("query", query)
        // Any exception from the call becomes an ERROR with its message, or with a fixed text when
        // the exception has none.
        return try {
            Resource.success(service.browse("json", body))
        } catch (e: Exception) {
            Resource.error(e.message ?: "charts request failed")
        }
    }
}
