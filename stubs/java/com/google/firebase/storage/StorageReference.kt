// Stand-in for Firebase Storage (not served by Maven): one object; getBytes downloads it on a
// background thread and fails when it is larger than the caller's limit, as the SDK does.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    val bucket: String,
    val path: String
) {
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = Tasks.call(executor) {
        val url = "${storage.emulator}/v0/b/$bucket/o/${URLEncoder.encode(path, "UTF-8")}?alt=media"
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) {
                throw IOException("Object does not exist at location. (HTTP ${connection.responseCode})")
            }
            val bytes = connection.inputStream.use { it.readBytes() }
            if (bytes.size > maxDownloadSizeBytes) {
                throw IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.")
            }
            bytes
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
    }
}
