/*
 * Stand-in (not the real service) for search: the suggestion JSONP, the first page of video and
 * playlist results and their continuation pages, computed from the query and the catalogue. A
 * video matches when every query word is in its title or artist, or in the title or category of a
 * playlist that holds it; a playlist, when every word is in its title, category or its videos.
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixlano.freetunes.musicplayer.utils.SearchSuggestionUtil
import java.util.Base64

/**
 * Answers search from the catalogue alone. Both results and next go through page, which filters
 * the catalogue in its own order and takes PAGE_SIZE items from the offset. When more matches
 * remain, page adds a token that is URL-safe Base64 JSON of the query, kind and next offset, so
 * next can rebuild the page without the server keeping any state. Results carries API_KEY, which
 * next then checks, and fail turns both into 500.
 */
object SearchRoutes {
    /** Results per page. */
    const val PAGE_SIZE = 5

    /** The API key the first pages carry and the continuation requests must send. */
    const val API_KEY = "stub-search-key"

    /** When set, result and continuation requests answer 500 (a run's switch). */
    @Volatile
    var fail = false

    fun install() {
        StubServer.route("/complete/search") { suggest(it) }
        StubServer.route("/results") { results(it) }
        StubServer.route("/youtubei/v1/search") { next(it) }
        // Points the app's suggestion lookups at this local server; start only creates the server
        // on its first call.
        SearchSuggestionUtil.baseUrl = StubServer.start()
    }

    private val videos get() = StubServer.catalogue.getAsJsonArray("videos").map { it.asJsonObject }
    private val playlists get() = StubServer.catalogue.getAsJsonArray("playlists").map { it.asJsonObject }

    private fun JsonObject.s(name: String) = get(name).asString

    private fun words(q: String) = q.lowercase().split(' ').filter { it.isNotBlank() }

    /**
     * A query with no words matches nothing, so an empty search gives an empty page and no token.
     */
    private fun matches(q: String, text: String) = words(q).let { w -> w.isNotEmpty() && w.all { text.lowercase().contains(it) } }

    private fun videoText(v: JsonObject) = v.s("title") + " " + v.s("artist") + " " +
        playlists.filter { p -> p.getAsJsonArray("videos").any { it.asString == v.s("videoId") } }
            .joinToString(" ") { it.s("title") + " " + it.s("category") }

    private fun playlistText(p: JsonObject) = p.s("title") + " " + p.s("category") + " " +
        p.getAsJsonArray("videos").mapNotNull { id -> videos.firstOrNull { it.s("videoId") == id.asString } }
            .joinToString(" ") { it.s("title") + " " + it.s("artist") }

    /** GET /complete/search?q=: names starting with the text (then containing it), as JSONP. */
    private fun suggest(r: StubRequest): StubResponse {
        val q = r.query["q"].orEmpty().lowercase()
        val names = (videos.flatMap { listOf(it.s("title"), it.s("artist")) } + playlists.map { it.s("title") })
            .map { it.lowercase() }.distinct().filter { it.contains(q) }.sortedBy { !it.startsWith(q) }
        val entries = JsonArray().apply { names.forEach { n -> add(JsonArray().apply { add(n); add(0) }) } }
        val body = JsonArray().apply { add(q); add(entries); add(JsonObject().apply { addProperty("k", 1) }) }
        return StubResponse(200, "${r.query["jsonp"] ?: "callback"}($body)", "text/javascript; charset=utf-8")
    }

    /** GET /results?search_query=&pbj=1[&sp=playlist filter]: the first page. */
    private fun results(r: StubRequest): StubResponse {
        if (fail) return StubResponse(500, "{}")
        val q = r.query["search_query"].orEmpty()
        val kind = if (r.query["sp"].orEmpty().startsWith("EgIQAw")) "playlist" else "video"
        val (items, token) = page(q, kind, 0)
        val contents = JsonArray().apply {
            add(JsonObject().apply { add("itemSectionRenderer", JsonObject().apply { add("contents", items) }) })
            if (token != null) add(continuation(token))
        }
        val primary = JsonObject().apply {
            add("sectionListRenderer", JsonObject().apply { add("contents", contents) })
        }
        return StubResponse(200, JsonObject().apply {
            addProperty("INNERTUBE_API_KEY", API_KEY)
            add("response", JsonObject().apply {
                add("contents", JsonObject().apply {
                    add("twoColumnSearchResultsRenderer", JsonObject().apply { add("primaryContents", primary) })
                })
            })
        }.toString())
    }

    /** POST /youtubei/v1/search?key= with {"continuation": token}: the page the token names. */
    private fun next(r: StubRequest): StubResponse {
        if (fail) return StubResponse(500, "{}")
        if (r.query["key"] != API_KEY) return StubResponse(400, "{\"error\":{\"code\":400,\"message\":\"API key not valid.\"}}")
        val t = JsonParser.parseString(String(Base64.getUrlDecoder().decode(
            JsonParser.parseString(r.body).asJsonObject.s("continuation")))).asJsonObject
        val (items, token) = page(t.s("q"), t.s("kind"), t.get("offset").asInt)
        val list = JsonArray().apply {
            add(JsonObject().apply { add("itemSectionRenderer", JsonObject().apply { add("contents", items) }) })
            if (token != null) add(continuation(token))
        }
        return StubResponse(200, JsonObject().apply {
            add("onResponseReceivedCommands", JsonArray().apply {
                add(JsonObject().apply {
                    add("appendContinuationItemsAction", JsonObject().apply { add("continuationItems", list) })
                })
            })
        }.toString())
    }

    /** The items from [offset] on, and the token of the page after, if any. */
    private fun page(q: String, kind: String, offset: Int): Pair<JsonArray, String?> {
        val all = if (kind == "video") videos.filter { matches(q, videoText(it)) }.map(::video)
        else playlists.filter { matches(q, playlistText(it)) }.map(::playlist)
        val items = JsonArray().apply { all.drop(offset).take(PAGE_SIZE).forEach { add(it) } }
        val end = offset + PAGE_SIZE
        // With 12 matches, the tokens name offsets 5 and 10; the page at 10 holds two items and no
        // token.
        val token = if (end < all.size) Base64.getUrlEncoder().encodeToString(JsonObject().apply {
            addProperty("q", q); addProperty("kind", kind); addProperty("offset", end)
        }.toString().toByteArray()) else null
        return items to token
    }

    private fun continuation(token: String) = JsonObject().apply {
        add("continuationItemRenderer", JsonObject().apply {
            add("continuationEndpoint", JsonObject().apply {
                add("continuationCommand", JsonObject().apply { addProperty("token", token) })
            })
        })
    }

    private fun thumb(videoId: String) = "${StubServer.start()}/vi/$videoId/hqdefault.jpg"

    private fun text(s: String) = JsonObject().apply {
        add("runs", JsonArray().apply { add(JsonObject().apply { addProperty("text", s) }) })
    }

    private fun simple(s: String) = JsonObject().apply { addProperty("simpleText", s) }

    private fun thumbnails(url: String) = JsonObject().apply {
        add("thumbnails", JsonArray().apply { add(JsonObject().apply { addProperty("url", url) }) })
    }

    private fun video(v: JsonObject): JsonObject {
        val d = v.get("duration").asInt
        return JsonObject().apply {
            add("videoRenderer", JsonObject().apply {
                addProperty("videoId", v.s("videoId"))
                add("title", text(v.s("title")))
                add("thumbnail", thumbnails(thumb(v.s("videoId"))))
                add("lengthText", simple("${d / 60}:${"%02d".format(d % 60)}"))
                add("viewCountText", simple("${v.s("views")} views"))
                add("detailedMetadataSnippets", JsonArray().apply {
                    add(JsonObject().apply { add("snippetText", text(v.s("artist"))) })
                })
            })
        }
    }

    private fun playlist(p: JsonObject): JsonObject {
        val ids = p.getAsJsonArray("videos").map { it.asString }
        val first = videos.first { it.s("videoId") == ids[0] }
        return JsonObject().apply {
            add("playlistRenderer", JsonObject().apply {
                addProperty("playlistId", p.s("playlistId"))
                add("title", simple(p.s("title")))
                add("thumbnails", JsonArray().apply { add(thumbnails(thumb(ids[0]))) })
                add("videos", JsonArray().apply {
                    add(JsonObject().apply { add("childVideoRenderer", JsonObject().apply { add("title", simple(first.s("title"))) }) })
                })
                addProperty("videoCount", ids.size.toString())
            })
        }
    }
}
