/*
 * Stand-in (not the real service): one small local HTTP server, on 127.0.0.1 only, that answers
 * the requests the app makes to its remote servers (feed server, charts, playlists, search,
 * suggestions, remote config, store page, radio streams, images, stream information). Each area
 * adds its answers as a route; every answer is computed from the request and the catalogue in
 * stubs/data/catalogue.json.
 */
package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

/** One request as the routes see it. */
class StubRequest(val exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val query: Map<String, String> = parse(exchange.requestURI.rawQuery)
    val body: String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
    val form: Map<String, String> by lazy { parse(body) }
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    private fun parse(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
        }

    private fun decode(s: String) = try { URLDecoder.decode(s, "UTF-8") } catch (e: IllegalArgumentException) { s }
}

class StubResponse(
    val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
) {
    constructor(status: Int, text: String, contentType: String = "application/json; charset=utf-8") :
        this(status, text.toByteArray(), contentType)
}

object StubServer {
    private var server: HttpServer? = null
    private val routes = LinkedHashMap<String, (StubRequest) -> StubResponse>()

    /** "METHOD path?query" of every request served, for tests to read back. */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** The catalogue every route answers from. */
    val catalogue: JsonObject by lazy {
        val file = listOf("stubs/data/catalogue.json", "../stubs/data/catalogue.json").map(::File).first { it.exists() }
        JsonParser.parseString(file.readText()).asJsonObject
    }

    /** Adds (or replaces) the answer for every path that starts with [prefix]. */
    @Synchronized
    fun route(prefix: String, handler: (StubRequest) -> StubResponse) {
        routes[prefix] = handler
    }

    /** Installs every area's routes (one line each) and starts the server; returns its base URL. */
    fun installAll(): String {
        ChartsRoutes.install()
        DownloadRoutes.install()
        FeedRoutes.install()
        MovieRoutes.install()
        RadioRoutes.install()
        SearchRoutes.install()
        StartRoutes.install()
        return start()
    }

    /** Starts the server once and returns its base URL, "http://127.0.0.1:<port>". */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { s ->
            s.createContext("/") { exchange -> serve(exchange) }
            s.start()
            server = s
        }
        return "http://127.0.0.1:${running.address.port}"
    }

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val request = StubRequest(exchange)
            requests.add("${request.method} ${exchange.requestURI}")
            val handler = synchronized(this) {
                routes.entries.filter { request.path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
            }
            val response = try {
                handler?.invoke(request) ?: StubResponse(404, "{\"error\":\"no route\"}")
            } catch (e: Exception) {
                StubResponse(500, "{\"error\":\"${e.message}\"}")
            }
            exchange.responseHeaders.add("Content-Type", response.contentType)
            response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
            if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
        }
    }
}
