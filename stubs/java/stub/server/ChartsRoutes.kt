/*
 * Stand-in (not the real service): the charts site and YouTube's playlist pages. Answers a
 * country's charts (the catalogue's videos ranked for that country, with last week's positions),
 * an artist's songs and videos, and a playlist's videos a page at a time (first page by id,
 * further pages by continuation token), all computed from the request and the catalogue.
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object ChartsRoutes {
    /** Videos on one playlist page. */
    const val PAGE_SIZE = 3

    /** While set, every answer is a server error (a run can show the screens' error states). */
    @Volatile
    var failing = false

    fun install() {
        // While failing is set, both routes answer 503 before reading the request.
        StubServer.route("/youtubei/v1/browse") { if (failing) unavailable() else browse(it) }
        StubServer.route("/playlist") { if (failing) unavailable() else playlist(it) }
    }

    private val videos get() = StubServer.catalogue.getAsJsonArray("videos").map { it.asJsonObject }

    private fun browse(r: StubRequest): StubResponse {
        val body = JsonParser.parseString(r.body).asJsonObject
        if (body.has("continuation")) {
            val id = body.get("browseId")?.asString.orEmpty().removePrefix("VL")
            // Tokens here are ct plus the next offset, as page writes them (ct3 after a first page
            // of three); one without a number gives 404, whereas the real service's tokens are
            // opaque.
            val offset = body.get("continuation").asString.removePrefix("ct").toIntOrNull() ?: return notFound()
            val items = page(id, offset) ?: return notFound()
            return ok(JsonObject().apply {
                add("onResponseReceivedActions", array(obj("appendContinuationItemsAction", obj("continuationItems", items))))
            })
        }
        val query = body.get("query")?.asString.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        val content = when (body.get("browseId")?.asString) {
            "FEmusic_analytics_charts_home" -> charts(query["chart_params_country_code"].orEmpty().uppercase())
            "FEmusic_analytics_artist" -> artist(query["entity_params_entity_id"].orEmpty())
            else -> null
        } ?: return notFound()
        val section = obj("musicAnalyticsSectionRenderer", obj("content", content))
        return ok(obj("contents", obj("sectionListRenderer", obj("contents", array(section)))))
    }

    /** The country's charts: the catalogue's videos by views, turned by the country's place in the catalogue. */
    private fun charts(country: String): JsonObject {
        val byViews = videos.sortedByDescending { it.get("views").asLong }
        val turn = StubServer.catalogue.getAsJsonArray("countries").map { it.asString }.indexOf(country).coerceAtLeast(0)
        // Each country rotates the views order by its index in the catalogue's countries: index 2
        // over videos A to E gives C, D, E, A, B, and an unknown country gets the plain order,
        // rather than measured data.
        val ranked = byViews.drop(turn) + byViews.take(turn)
        val name = java.util.Locale("", country).getDisplayCountry(java.util.Locale.ENGLISH)
        val artists = ranked.map { it.get("artistId").asString }.distinct().mapIndexed { i, id ->
            val artist = StubServer.catalogue.getAsJsonArray("artists").map { it.asJsonObject }.first { it.get("artistId").asString == id }
            JsonObject().apply {
                add("chartEntryMetadata", rank(i + 1, i == 3))
                addProperty("id", id)
                addProperty("name", artist.get("name").asString)
                add("thumbnail", thumbnail("$id-artist"))
                addProperty("viewCount", videos.filter { it.get("artistId").asString == id }.sumOf { it.get("views").asLong }.toString())
            }
        }
        // The weekly period is the seven days ending yesterday by the server clock.
        val end = LocalDate.now().minusDays(1)
        val day = DateTimeFormatter.BASIC_ISO_DATE
        return JsonObject().apply {
            add("perspectiveMetadata", obj("chartPeriod", "weekly:${end.minusDays(6).format(day)}:${end.format(day)}"))
            add("trackTypes", array(chart("TRACK_CHART", "Top songs in $name", ranked, "trackViews")))
            add("videos", JsonArray().apply {
                // Trending is the last six of the ranked list, lowest first.
                add(chart("TRENDING_CHART", "Trending in $name", ranked.reversed().take(6), "videoViews"))
                add(chart("VIDEO_CHART", "Top music videos in $name", ranked, "videoViews"))
            })
            add("artists", array(JsonObject().apply { addProperty("listType", "ARTIST_CHART"); add("artistViews", JsonArray().apply { artists.forEach { add(it) } }) }))
        }
    }

    /** One artist's songs and videos; null for an artist not in the catalogue. */
    private fun artist(id: String): JsonObject? {
        val own = videos.filter { it.get("artistId").asString == id }
        if (own.isEmpty()) return null
        return JsonObject().apply {
            add("trackTypes", array(chart("TRACK_CHART", null, own, "trackViews")))
            add("videos", array(chart("VIDEO_CHART", null, own, "videoViews")))
        }
    }

    private fun chart(listType: String, title: String?, list: List<JsonObject>, key: String) = JsonObject().apply {
        addProperty("listType", listType)
        if (title != null) add("heroMetadata", JsonObject().apply {
            addProperty("title", title)
            addProperty("subTitle", list[0].get("title").asString)
            addProperty("linkID", list[0].get("videoId").asString)
            addProperty("viewCount", list[0].get("views").asString)
            addProperty("heroBannerImageUrl", "${StubServer.start()}/vi/${list[0].get("videoId").asString}/${listType.lowercase()}=w1440-h600-p-l90-rj")
        })
        add(key, JsonArray().apply {
            list.forEachIndexed { i, v ->
                add(JsonObject().apply {
                    add("chartEntryMetadata", rank(i + 1, i == list.size - 1))
                    val id = v.get("videoId").asString
                    if (key == "trackViews") {
                        addProperty("encryptedVideoId", id)
                        addProperty("name", v.get("title").asString)
                    } else {
                        addProperty("title", v.get("title").asString)
                        addProperty("videoDuration", v.get("duration").asInt)
                        addProperty("isAvailable", true)
                    }
                    addProperty("id", id)
                    addProperty("isVisible", true)
                    add("thumbnail", thumbnail(id))
                    addProperty("viewCount", v.get("views").asString)
                    add("artists", array(JsonObject().apply { addProperty("name", v.get("artist").asString); addProperty("kgMid", v.get("artistId").asString) }))
                })
            }
        })
    }

    /** Position [pos] this week; last week one place higher, lower or the same in turn, or new (0). */
    private fun rank(pos: Int, new: Boolean) = JsonObject().apply {
        addProperty("currentPosition", pos)
        // Computed rather than recorded: pos 1 gives 1, pos 2 gives 3 and pos 3 gives 2, repeating
        // every three places.
        addProperty("previousPosition", if (new) 0 else pos + pos % 3 - 1)
        addProperty("periodsOnChart", if (new) 1 else 5)
    }

    private fun thumbnail(id: String) = obj("thumbnails", JsonArray().apply {
        for ((size, w, h) in listOf(Triple("default", 120, 90), Triple("hqdefault", 480, 360))) {
            add(JsonObject().apply { addProperty("url", "${StubServer.start()}/vi/$id/$size.jpg"); addProperty("width", w); addProperty("height", h) })
        }
    })

    /** GET /playlist?list=<id>&pbj=1: the playlist page's data with its first page of videos. */
    private fun playlist(r: StubRequest): StubResponse {
        val items = page(r.query["list"].orEmpty(), 0) ?: return notFound()
        val list = obj("playlistVideoListRenderer", obj("contents", items))
        val section = obj("itemSectionRenderer", obj("contents", array(list)))
        val tab = obj("tabRenderer", obj("content", obj("sectionListRenderer", obj("contents", array(section)))))
        return ok(obj("response", obj("contents", obj("twoColumnBrowseResultsRenderer", obj("tabs", array(tab))))))
    }

    /** The playlist's videos from [offset], one page, with the next page's token if there is one. */
    private fun page(id: String, offset: Int): JsonArray? {
        val playlist = StubServer.catalogue.getAsJsonArray("playlists").map { it.asJsonObject }
            .firstOrNull { it.get("playlistId").asString == id } ?: return null
        val ids = playlist.getAsJsonArray("videos").map { it.asString }
        return JsonArray().apply {
            for (videoId in ids.drop(offset).take(PAGE_SIZE)) {
                val v = videos.first { it.get("videoId").asString == videoId }
                val seconds = v.get("duration").asInt
                add(obj("playlistVideoRenderer", JsonObject().apply {
                    addProperty("videoId", videoId)
                    add("thumbnail", obj("thumbnails", array(obj("url", "${StubServer.start()}/vi/$videoId/hqdefault.jpg?sqp=stand-in"))))
                    add("title", obj("runs", array(obj("text", v.get("title").asString))))
                    add("shortBylineText", obj("runs", array(obj("text", v.get("artist").asString))))
                    add("viewCountText", obj("simpleText", v.get("views").asString + " views"))
                    add("lengthText", obj("simpleText", "%d:%02d".format(seconds / 60, seconds % 60)))
                }))
            }
            // The continuation entry appears only while videos remain: seven videos give tokens
            // ct3 and ct6, and the page from 6 has none.
            if (offset + PAGE_SIZE < ids.size) {
                val command = obj("continuationCommand", obj("token", "ct${offset + PAGE_SIZE}"))
                add(obj("continuationItemRenderer", obj("continuationEndpoint", command)))
            }
        }
    }

    private fun obj(key: String, value: Any): JsonObject = JsonObject().apply {
        when (value) {
            is String -> addProperty(key, value)
            else -> add(key, value as com.google.gson.JsonElement)
        }
    }

    private fun array(vararg items: JsonObject) = JsonArray().apply { items.forEach { add(it) } }

    private fun ok(json: JsonObject) = StubResponse(200, json.toString())

    private fun unavailable() = StubResponse(503, "{\"error\":{\"code\":503,\"message\":\"unavailable\"}}")

    private fun notFound() = StubResponse(404, "{\"error\":{\"code\":404,\"message\":\"Requested entity was not found.\"}}")
}
