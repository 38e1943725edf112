/*
 * Stand-in (not the real service): the app's feed server. Answers the Top tab's home feed, one
 * category's playlists, one playlist's videos and the chart cards, each computed from the request
 * (page number, category api_value, playlist id) and the catalogue's "feed" part; and the
 * pictures that every stand-in answer names, a solid colour for each video and artist.
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixlano.freetunes.musicplayer.pro.ProServer

object FeedRoutes {
    fun install() {
        StubServer.route("/91/") { home(it) }
        StubServer.route("/91/playlist/") { playlist(it) }
        StubServer.route("/91/charts/") { charts() }
        StubServer.route("/vi/") { picture(it) }
        StubServer.route("/music-api/") { category(it) }
        // Points the app's feed and picture addresses at this local server rather than the app's
        // own feed host.
        val base = StubServer.start()
        ProServer.homeUrl = "$base/91/"
        ProServer.playlistUrl = "$base/91/playlist/"
        ProServer.chartsUrl = "$base/91/charts/"
        ProServer.categoryBaseUrl = "$base/music-api/"
        ProServer.thumbnailBaseUrl = "$base/vi/"
    }

    private val feed get() = StubServer.catalogue.getAsJsonObject("feed")
    private val pageSize get() = feed.get("page_size").asInt

    private fun home(r: StubRequest): StubResponse {
        val modules = feed.getAsJsonArray("modules").toList()
        val data = JsonArray()
        page(modules, r).forEachIndexed { i, m -> data.add(module(m.asJsonObject, i + 1)) }
        return ok(JsonObject().apply {
            addProperty("status", 0)
            addProperty("msg", "")
            // Page count rounds up: 7 modules with page_size 3 give 3 pages.
            addProperty("pagecnt", (modules.size + pageSize - 1) / pageSize)
            add("data", data)
        })
    }

    private fun category(r: StubRequest): StubResponse {
        val key = r.path.removePrefix("/music-api/").trim('/')
        val category = feed.getAsJsonObject("categories").getAsJsonObject(key)
            ?: return ok(JsonObject().apply { addProperty("status", 1); addProperty("msg", "no category $key") })
        val list = JsonArray()
        page(category.getAsJsonArray("playlists").toList(), r).forEach { list.add(playlistItem(it.asString)) }
        // The list's key depends only on whether the form carries a non-empty modulekey.
        val name = if (r.form["modulekey"].isNullOrEmpty()) "recommendPlaylist" else "newmodulePlaylist"
        return ok(JsonObject().apply { addProperty("status", 0); add("data", JsonObject().apply { add(name, list) }) })
    }

    private fun playlist(r: StubRequest): StubResponse {
        val id = r.form["playlist_id"].orEmpty()
        val data = JsonArray()
        playlistById(id)?.let { p ->
            data.add(JsonObject().apply {
                addProperty("data_type", "1")
                addProperty("name", p.get("title").asString)
                addProperty("open_mode_value", id)
                add("data", videoItems(p))
            })
        }
        // An unknown playlist id still answers 200, with status 1 and empty data.
        return ok(JsonObject().apply { addProperty("status", if (data.size() > 0) 0 else 1); addProperty("pagecnt", 1); add("data", data) })
    }

    private fun charts(): StubResponse {
        val data = JsonArray()
        for (group in feed.getAsJsonArray("charts")) {
            val list = JsonArray()
            for (id in group.asJsonObject.getAsJsonArray("playlists")) {
                val p = playlistById(id.asString) ?: continue
                list.add(JsonObject().apply {
                    addProperty("id", id.asString)
                    addProperty("name", p.get("title").asString)
                    addProperty("cover", cover(p))
                    add("songs", JsonArray().apply {
                        p.getAsJsonArray("videos").take(3).forEach { v -> add(JsonObject().apply { addProperty("name", video(v.asString)?.get("title")?.asString) }) }
                    })
                })
            }
            data.add(JsonObject().apply { addProperty("title", group.asJsonObject.get("title").asString); add("list", list) })
        }
        return ok(JsonObject().apply { addProperty("status", 0); add("data", data) })
    }

    /** The page of [all] that the request's "page" (from 1) asks for. */
    private fun page(all: List<JsonElement>, r: StubRequest): List<JsonElement> {
        // A missing or non-numeric page means page 1; page 0 or below gives an empty list, and so
        // does a page past the end, while page 3 of 7 items at size 3 holds only the seventh.
        val page = r.form["page"]?.toIntOrNull() ?: 1
        if (page < 1) return emptyList()
        return all.drop((page - 1) * pageSize).take(pageSize)
    }

    private fun module(m: JsonObject, order: Int): JsonObject {
        val out = JsonObject()
        for (key in listOf("data_type", "name", "secname")) out.add(key, m.get(key))
        out.addProperty("order", order)
        out.addProperty("module_key", m.get("secname").asString)
        val items = JsonArray()
        when (m.get("data_type").asString) {
            "1" -> {
                val p = playlistById(m.get("playlist").asString)!!
                out.addProperty("open_mode_value", p.get("playlistId").asString)
                items.addAll(videoItems(p))
            }
            "2" -> m.getAsJsonArray("playlists").forEach { items.add(playlistItem(it.asString)) }
            "3" -> m.getAsJsonArray("categories").forEach { key ->
                val c = feed.getAsJsonObject("categories").getAsJsonObject(key.asString)
                items.add(JsonObject().apply {
                    addProperty("name", c.get("name").asString)
                    addProperty("cover", cover(playlistById(c.getAsJsonArray("playlists")[0].asString)!!))
                    addProperty("api_value", key.asString)
                    addProperty("playlist_key", key.asString)
                    addProperty("module_key", c.get("module_key")?.asString ?: "")
                })
            }
        }
        out.add("data", items)
        return out
    }

    private fun videoItems(p: JsonObject) = JsonArray().apply {
        for (id in p.getAsJsonArray("videos")) {
            val v = video(id.asString) ?: continue
            add(JsonObject().apply {
                addProperty("name", v.get("title").asString)
                addProperty("youtube_id", id.asString)
                addProperty("artist_name", v.get("artist").asString)
                addProperty("length", v.get("duration").asInt)
                addProperty("cover", thumb(id.asString))
            })
        }
    }

    private fun playlistItem(id: String) = JsonObject().apply {
        val p = playlistById(id)!!
        addProperty("id", id)
        addProperty("name", p.get("title").asString)
        addProperty("cover", cover(p))
        addProperty("create_time", "")
        addProperty("play_cnts", p.getAsJsonArray("videos").sumOf { video(it.asString)?.get("views")?.asLong ?: 0L })
        addProperty("desc", "${p.getAsJsonArray("videos").size()} videos")
    }

    private fun playlistById(id: String) =
        StubServer.catalogue.getAsJsonArray("playlists").map { it.asJsonObject }.firstOrNull { it.get("playlistId").asString == id }

    private fun video(id: String) =
        StubServer.catalogue.getAsJsonArray("videos").map { it.asJsonObject }.firstOrNull { it.get("videoId").asString == id }

    private fun cover(p: JsonObject) = thumb(p.getAsJsonArray("videos")[0].asString)

    private fun thumb(videoId: String) = "${StubServer.start()}/vi/$videoId/hqdefault.jpg"

    /** GET /vi/<id>/<size>.jpg: the colour from the id's place among the catalogue's videos and artists. */
    private fun picture(r: StubRequest): StubResponse {
        val ids = StubServer.catalogue.getAsJsonArray("videos").map { it.asJsonObject.get("videoId").asString } +
            StubServer.catalogue.getAsJsonArray("artists").map { it.asJsonObject.get("artistId").asString + "-artist" }
        // Videos come first, then artists with the -artist suffix, so the first artist's index
        // equals the video count; the size part of the path is ignored, so default and hqdefault
        // get the same picture.
        val index = ids.indexOf(r.path.removePrefix("/vi/").substringBefore('/'))
        return if (index < 0) StubResponse(404, "{\"error\":\"no such picture\"}") else StubResponse(200, RadioRoutes.png(index), "image/png")
    }

    private fun ok(json: JsonObject) = StubResponse(200, json.toString())
}
