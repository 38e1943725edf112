// Stand-in for Firebase Storage (not served by Maven): references objects by gs:// URL and reads
// them over HTTP from the storage emulator host that useEmulator names (the local HTTP stand-in).
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    internal var emulator: String = "https://firebasestorage.googleapis.com"

    fun useEmulator(host: String, port: Int) {
        emulator = "http://$host:$port"
    }

    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val m = Regex("gs://([^/]+)/(.+)").matchEntire(fullUrl)
            ?: throw IllegalArgumentException("The storage Uri could not be parsed.")
        return StorageReference(this, m.groupValues[1], m.groupValues[2])
    }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
