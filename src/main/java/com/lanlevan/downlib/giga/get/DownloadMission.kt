/*
 * start runs the download on its own thread, asking for 512 KiB ranges from done onward and
 * writing each at its offset in the file, so a restarted mission resumes where the previous run
 * stopped. After each range and at the end it reports to DownloadManager, which saves the state
 * and notifies listeners. cancel only sets a flag that the loop checks before each range.
 */
package com.lanlevan.downlib.giga.get

import com.lanlevan.downlib.giga.service.DownloadManager
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** One download: the stream at [url] saved as [name] in the folder [location], fetched in ranges. */
class DownloadMission(
    val url: String,
    val location: String,
    val name: String,
    /** 'v' for a video, 'a' for an audio file. */
    val kind: Char,
    val thumbnail: String?
) {
    /**
     * Total size in bytes from the server; 0 until the first response gives it.
     */
    @Volatile
    var length = 0L

    @Volatile
    var done = 0L

    @Volatile
    var status = STATUS_RUNNING

    /**
     * Transient, so Gson does not save it, and a loaded mission starts with it false.
     */
    @Transient
    @Volatile
    private var cancelled = false

    val file: File
        get() = File(location, name)

    fun start() {
        cancelled = false
        status = STATUS_RUNNING
        thread(name = "download-$name") { run() }
    }

    fun cancel() {
        cancelled = true
    }

    private fun run() {
        try {
            file.parentFile?.mkdirs()
            RandomAccessFile(file, "rw").use { out ->
                while (!cancelled && (length == 0L || done < length)) {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    // With done = 1048576 the header asks for bytes=1048576-1572863, the third 512
                    // KiB block.
                    connection.setRequestProperty("Range", "bytes=$done-${done + BLOCK_SIZE - 1}")
                    when (connection.responseCode) {
                        HttpURLConnection.HTTP_PARTIAL ->
                            length = connection.getHeaderField("Content-Range").substringAfter('/').toLong()
                        HttpURLConnection.HTTP_OK -> {
                            // The server sends the whole stream when it does not honour ranges.
                            done = 0
                            length = connection.contentLengthLong
                        }
                        else -> throw IOException("HTTP ${connection.responseCode}")
                    }
                    out.seek(done)
                    connection.inputStream.use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                        }
                    }
                    connection.disconnect()
                    DownloadManager.onProgress(this)
                }
                if (!cancelled) {
                    // Trims any bytes left over from an earlier, longer file at this path.
                    out.setLength(done)
                    status = STATUS_FINISHED
                }
            }
        } catch (e: IOException) {
            // The thread stops here, and the error status is saved and shown by the onProgress
            // call below.
            status = STATUS_ERROR
        }
        DownloadManager.onProgress(this)
    }

    companion object {
        const val STATUS_RUNNING = 0
        const val STATUS_FINISHED = 1
        const val STATUS_ERROR = 2
        private const val BLOCK_SIZE = 512 * 1024L
    }
}
