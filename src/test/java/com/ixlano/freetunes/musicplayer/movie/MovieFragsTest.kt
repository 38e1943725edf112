/*
 * Hosts the movie fragments in a bare FragmentActivity and checks their views, a bundled JSON
 * asset and MvPlayFrag's ExoPlayer. A host is built for each test instance and destroyed after
 * each test. The player test reads the requests StubServer logged, to prove that the HLS playlist
 * and a segment were loaded from the local server that mvUrl points at.
 */
package com.ixlano.freetunes.musicplayer.movie

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.ixlano.freetunes.musicplayer.movie.bean.MVRootPageBean
import com.ixlano.freetunes.musicplayer.radioplayer.waitFor
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MovieFragsTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val host = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
    }

    /**
     * commitNow adds the fragment synchronously, so its view exists when this returns.
     */
    private fun <F : Fragment> open(fragment: F): F =
        fragment.also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    @Test
    fun movieFeatureShowsItsListAndItsAssetParses() {
        val frag = open(MovieFeatureFrag())
        // The binding's root is the fragment's own view, and the list is its direct child.
        assertTrue(frag.requireView() === frag.binding.root && frag.binding.rvContent.parent === frag.binding.root)
        val json = host.assets.open("test/250.json").reader().readText()
        assertNotNull(CommonUtils.getGson().fromJson(json, MVRootPageBean::class.java))
    }

    @Test
    fun mvPlayerLoadsTheHlsPlaylistAndItsSegmentsFromTheStandIn() {
        val frag = open(MvPlayFrag())
        val player = frag.binding.player.player!!
        waitFor { player.playbackState == Player.STATE_READY }
        assertTrue(player.currentManifest is HlsManifest)
        val path = MvPlayFrag.mvUrl.substringAfter("127.0.0.1").substringAfter('/').substringBefore('?').substringBeforeLast('/')
        // At least two playlist requests with an expire query are awaited under that directory.
        waitFor { StubServer.requests.count { it.contains("/$path/") && it.contains(".m3u8?expire=") } >= 2 }
        assertTrue(StubServer.requests.any { it == "GET /$path/seg0.mp3" })
        // Released by hand because this test never removes the fragment.
        player.release()
    }

    @Test
    fun mvPlayerIsReleasedWithItsView() {
        val frag = open(MvPlayFrag())
        val player = frag.binding.player.player as ExoPlayer
        host.supportFragmentManager.beginTransaction().remove(frag).commitNow()
        // The test completes only once the playback looper's thread has stopped after the
        // fragment's removal.
        waitFor { !player.playbackLooper.thread.isAlive }
    }
}
