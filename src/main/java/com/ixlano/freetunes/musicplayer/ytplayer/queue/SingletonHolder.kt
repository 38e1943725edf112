/*
 * Lazily builds one instance from create with the first call's argument and returns it afterwards,
 * ignoring later arguments.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.queue

open class SingletonHolder<out T: Any, in A>(private val create: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            // Checked again under the lock, since another thread may have created it after the
            // unlocked read.
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = create(arg)
                instance = created
                created
            }
        }
    }
}
