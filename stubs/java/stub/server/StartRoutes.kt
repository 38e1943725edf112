/*
 * Stand-in (not the real service) for the start's remote servers: the cloud storage that holds the
 * remote config (the storage emulator's download path), the store page of an app (its version in
 * the page data) and the privacy page that the splash links to.
 */
package stub.server

import java.net.URLDecoder

object StartRoutes {
    /** Stored objects by "bucket/path"; the remote config is the catalogue's "config". A run may replace one. */
    val objects = HashMap<String, ByteArray>()

    fun install() {
        objects["config-bucket.example/app_config.json"] = StubServer.catalogue["config"].toString().toByteArray()
        StubServer.route("/v0/b/") { storage(it) }
        StubServer.route("/store/apps/details") { store(it) }
        StubServer.route("/privacy") {
            StubResponse(200, "<html><body><h1>Privacy Policy</h1><p>Free Tunes keeps your playlists, " +
                "history and favourites on this device.</p></body></html>", "text/html; charset=utf-8")
        }
    }

    /** GET /v0/b/<bucket>/o/<path, encoded>?alt=media: the object's bytes. */
    private fun storage(req: StubRequest): StubResponse {
        val m = Regex("/v0/b/([^/]+)/o/(.+)").matchEntire(req.exchange.requestURI.rawPath)
            ?: return StubResponse(400, "{\"error\":\"bad path\"}")
        val key = m.groupValues[1] + "/" + URLDecoder.decode(m.groupValues[2], "UTF-8")
        val bytes = objects[key] ?: return StubResponse(404, "{\"error\":{\"code\":404,\"message\":\"Not Found.\"}}")
        return StubResponse(200, bytes, "application/octet-stream")
    }

    /** The store page of the app named by ?id=, its version written as the page data writes it. */
    private fun store(req: StubRequest): StubResponse {
        val app = StubServer.catalogue.getAsJsonArray("store").map { it.asJsonObject }
            .firstOrNull { it["id"].asString == req.query["id"] }
            ?: return StubResponse(404, "<html><body>Not Found</body></html>", "text/html; charset=utf-8")
        val name = app["name"].asString
        val version = app["version"].asString
        return StubResponse(200, "<html><head><title>$name - Apps</title></head><body><h1>$name</h1>" +
            "<script>AF_initDataCallback({data:[[[\"$version\"]],[[[33]]]]});</script></body></html>",
            "text/html; charset=utf-8")
    }
}
