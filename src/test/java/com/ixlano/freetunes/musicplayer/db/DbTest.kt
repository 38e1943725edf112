package com.ixlano.freetunes.musicplayer.db

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the database tests: each test builds the app's real database file afresh (the singleton
 * outlives a Robolectric test; an earlier one is left open for objects that still hold its DAOs).
 */
abstract class DbTest {
    val db: AppDatabase by lazy { AppDatabase.getInstance(RuntimeEnvironment.getApplication()) }

    @Before
    @After
    fun forgetDb() {
        AppDatabase.instance = null
    }

    /** Runs the main looper until [done] holds (the IO work and the LiveData posts are real threads). */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The first value of this LiveData that satisfies [ok], observed as a screen would. */
    fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        val seen = ArrayList<T>()
        val observer = androidx.lifecycle.Observer<T> { seen.add(it) }
        observeForever(observer)
        try {
            waitFor { seen.any(ok) }
        } catch (e: AssertionError) {
            throw AssertionError("no value matched; last: ${seen.lastOrNull()}")
        } finally {
            removeObserver(observer)
        }
        return seen.first(ok)
    }
}
