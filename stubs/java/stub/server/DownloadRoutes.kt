/*
 * Stand-in (not the real service) for the video site's stream information and the stream hosts:
 * the player endpoint lists each catalogue video's streams, pointing back at this server, and
 * /videoplayback serves each stream's bytes (computed from the video id and the stream's tag),
 * honouring a Range header.
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object DownloadRoutes {
    /** tag, format, resolution (or audio bitrate), video only; the set every video is offered in. */
    private val ladder = listOf(
        arrayOf(17, "v3GPP", "144p", false), arrayOf(18, "MPEG_4", "360p", false),
        arrayOf(22, "MPEG_4", "720p", false), arrayOf(247, "WEBM", "720p", true),
        arrayOf(137, "MPEG_4", "1080p", true), arrayOf(299, "MPEG_4", "1080p60", true),
        arrayOf(271, "WEBM", "1440p", true), arrayOf(313, "WEBM", "2160p", true),
        arrayOf(140, "M4A", 128, false), arrayOf(251, "WEBMA", 160, false)
    )

    fun install() {
        StubServer.route("/youtubei/v1/player") { info(it) }
        StubServer.route("/videoplayback") { bytes(it) }
    }

    private fun video(id: String?): JsonObject? =
        StubServer.catalogue.getAsJsonArray("videos").map { it.asJsonObject }.firstOrNull { it["videoId"].asString == id }

    private fun info(req: StubRequest): StubResponse {
        val id = req.query["videoId"]
        val video = video(id) ?: return StubResponse(404, "{\"error\":\"no such video\"}")
        val videoStreams = JsonArray()
        val audioStreams = JsonArray()
        for (s in ladder) {
            val o = JsonObject()
            o.addProperty("url", "http://${req.header("Host")}/videoplayback?v=$id&itag=${s[0]}")
            o.addProperty("format", s[1] as String)
            if (s[2] is Int) {
                o.addProperty("bitrate", s[2] as Int)
                audioStreams.add(o)
            } else {
                o.addProperty("resolution", s[2] as String)
                o.addProperty("videoOnly", s[3] as Boolean)
                videoStreams.add(o)
            }
        }
        val body = JsonObject()
        body.addProperty("videoId", id)
        body.addProperty("title", video["title"].asString)
        body.add("videoStreams", videoStreams)
        body.add("audioStreams", audioStreams)
        return StubResponse(200, body.toString())
    }

    /** The stream's size: 40000 bytes plus 100 per tag number. */
    fun length(itag: Int) = 40_000L + itag * 100L

    /** Byte [i] of a stream. */
    fun byteAt(itag: Int, i: Long) = ((i + itag) % 251).toByte()

    private fun bytes(req: StubRequest): StubResponse {
        val itag = req.query["itag"]?.toIntOrNull()
        if (video(req.query["v"]) == null || ladder.none { it[0] == itag }) return StubResponse(404, "{\"error\":\"no such stream\"}")
        val total = length(itag!!)
        val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(req.header("Range").orEmpty())
        var from = 0L
        var to = total - 1
        if (range != null) {
            from = range.groupValues[1].toLong()
            if (range.groupValues[2].isNotEmpty()) to = minOf(to, range.groupValues[2].toLong())
            if (from > to) return StubResponse(416, ByteArray(0), "video/mp4", mapOf("Content-Range" to "bytes */$total"))
        }
        val body = ByteArray((to - from + 1).toInt()) { byteAt(itag, from + it) }
        return if (range == null) StubResponse(200, body, "video/mp4")
        else StubResponse(206, body, "video/mp4", mapOf("Content-Range" to "bytes $from-$to/$total"))
    }
}
