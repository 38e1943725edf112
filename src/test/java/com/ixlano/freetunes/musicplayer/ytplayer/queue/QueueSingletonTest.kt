/*
 * Checks how the YT queue moves in each play mode, how it handles edits, and how it copes with an
 * index left past the list. The test runs with a plain Application so the app's own startup does
 * not run. Each test refills the shared instance through fill.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.queue

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QueueSingletonTest {
    private val queue = QueueSingleton.getInstance(QueueType.YT)

    /**
     * Sets the list, then the index, then the mode; beans carry only ids, and their other fields
     * keep defaults.
     */
    private fun fill(vararg ids: String, current: Int, mode: PlayMode = PlayMode.LOOP_LIST) {
        queue.setQueueList(ids.map { MusicBean(video_id = it) })
        queue.setCurrentIndex(current)
        queue.playMode = mode
    }

    @Test
    fun nextAndPreviousFollowThePlayMode() {
        fill("a", "b", "c", current = 2)
        // From index 2 in list loop, next wraps to a and makes it current, so previous wraps back
        // to c and then moves to b.
        assertEquals("a", queue.getNextMusic()!!.video_id)
        assertEquals("c", queue.getPrevious()!!.video_id)
        assertEquals("b", queue.getPrevious()!!.video_id)
        fill("a", "b", "c", current = 1, mode = PlayMode.LOOP_ONE)
        // In loop-one, both directions return the current b.
        assertEquals("b", queue.getNextMusic()!!.video_id)
        assertEquals("b", queue.getPrevious()!!.video_id)
        fill("a", "b", "c", current = 1, mode = PlayMode.SHUFFLE)
        repeat(10) {
            val next = queue.getNextMusic()!!
            // In shuffle the pick is random, so the test only checks, ten times, that the pick
            // becomes current and that previous stays within the list.
            assertEquals(next, queue.getCurrent())
            assertTrue(queue.getPrevious()!! in queue.queueList)
        }
    }

    @Test
    fun deleteKeepsTheCurrentItemAndAppendDoesNotMakeCurrent() {
        fill("a", "b", "c", current = 1)
        queue.append(MusicBean(video_id = "d"))
        assertEquals("b", queue.getCurrent()!!.video_id)
        assertEquals("d", queue.queueList.last().video_id)
        queue.delete(MusicBean(video_id = "a"))
        assertEquals("b", queue.getCurrent()!!.video_id)
        // After a is removed, b is still current and next is c.
        assertEquals("c", queue.getNextMusic()!!.video_id)
        fill("a", "b", "c", current = 2)
        // Deleting the current last item leaves b current.
        queue.delete(MusicBean(video_id = "c"))
        assertEquals("b", queue.getCurrent()!!.video_id)
        // play now puts the item first and makes it current
        queue.add(MusicBean(video_id = "e"))
        // Index 0 confirms that e went to the front, unlike append, which adds at the end.
        assertEquals(0, queue.getCurrentIndex())
        assertEquals("e", queue.getCurrent()!!.video_id)
    }

    @Test
    fun previousAfterTheListShrankUnderTheIndexGoesToTheLastItem() {
        fill("a", "b", "c", "d", "e", current = 4)
        queue.setQueueList(listOf(MusicBean(video_id = "a"), MusicBean(video_id = "b")))
        // With index 4 left over and only two items, previous gives the last item, b.
        assertEquals("b", queue.getPrevious()!!.video_id)
    }
}
