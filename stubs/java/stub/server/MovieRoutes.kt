/*
 * Stand-in routes for the MV player: every "/mov/<id>/<id>.m3u8" is an HLS media playlist of two
 * one-second segments, "seg<n>.mp3" beside it; each segment is packed audio, a run of silent
 * MPEG-1 Layer III frames (mono, 32 kHz, 32 kbit/s) made at request time.
 */
package stub.server

object MovieRoutes {
    private const val SEGMENTS = 2
    private const val FRAMES = 28 // 1152 samples each at 32 kHz: about one second
    private const val FRAME_BYTES = 144 // 144 * 32000 bit/s / 32000 Hz

    fun install() {
        StubServer.route("/mov/") { request ->
            val name = request.path.substringAfterLast('/')
            when {
                name.endsWith(".m3u8") -> StubResponse(200, playlist(), "application/vnd.apple.mpegurl")
                name.matches(Regex("seg\\d+\\.mp3")) && name.removePrefix("seg").removeSuffix(".mp3").toInt() < SEGMENTS ->
                    StubResponse(200, segment(), "audio/mpeg")
                else -> StubResponse(404, "{\"error\":\"no such media\"}")
            }
        }
    }

    private fun playlist(): String {
        val seconds = FRAMES * 1152 / 32000.0
        val entries = (0 until SEGMENTS).joinToString("") { "#EXTINF:%.3f,\nseg$it.mp3\n".format(java.util.Locale.US, seconds) }
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n$entries#EXT-X-ENDLIST\n"
    }

    /** Frames of a 4-byte header and all-zero side information and data: silence. */
    private fun segment(): ByteArray {
        val out = ByteArray(FRAMES * FRAME_BYTES)
        for (f in 0 until FRAMES) {
            val at = f * FRAME_BYTES
            // sync, MPEG-1, Layer III, no CRC; 32 kbit/s, 32 kHz, no padding; mono
            out[at] = 0xFF.toByte(); out[at + 1] = 0xFB.toByte(); out[at + 2] = 0x18; out[at + 3] = 0xC0.toByte()
        }
        return out
    }
}
