/*
 * Stand-in routes for the radio part: each station of the catalogue has a short generated audio
 * stream (a PCM WAV tone, its pitch taken from the station's place in the catalogue) and a
 * station image (a solid PNG, its colour taken from the station id). Unknown stations get 404.
 */
package stub.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.Deflater

object RadioRoutes {
    private const val RATE = 8000
    private const val SECONDS = 30

    fun install() {
        StubServer.route("/radio/stream/") { request -> station(request, ".wav")?.let { StubResponse(200, wav(it), "audio/wav") } ?: notFound() }
        StubServer.route("/radio/image/") { request -> station(request, ".png")?.let { StubResponse(200, png(it), "image/png") } ?: notFound() }
    }

    /** The catalogue index of the station the path names, or null. */
    private fun station(request: StubRequest, suffix: String): Int? {
        val id = request.path.substringAfterLast('/').removeSuffix(suffix)
        val index = StubServer.catalogue.getAsJsonArray("stations").indexOfFirst { it.asJsonObject.get("id").asString == id }
        return if (index < 0) null else index
    }

    private fun notFound() = StubResponse(404, "{\"error\":\"no such station\"}")

    private fun wav(index: Int): ByteArray {
        val samples = RATE * SECONDS
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        val hertz = 220.0 + 55.0 * index
        for (i in 0 until samples) buffer.putShort((Math.sin(2 * Math.PI * hertz * i / RATE) * 8000).toInt().toShort())
        return buffer.array()
    }

    /** A solid PNG, its colour from [index]; FeedRoutes' video pictures use it too. */
    fun png(index: Int): ByteArray {
        val size = 64
        val rgb = 0x305080 + index * 0x1F0B05
        val row = ByteArray(1 + size * 3)
        for (x in 0 until size) {
            row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
        }
        val raw = ByteArrayOutputStream().apply { repeat(size) { write(row) } }.toByteArray()
        val deflater = Deflater().apply { setInput(raw); finish() }
        val compressed = ByteArrayOutputStream().apply { val b = ByteArray(4096); while (!deflater.finished()) write(b, 0, deflater.deflate(b)) }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk(out, "IDAT", compressed)
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        out.write(ByteBuffer.allocate(4).putInt(data.size).array())
        out.write(type.toByteArray()); out.write(data)
        out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }
}
