package code.name.monkey.retromusic.service

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import code.name.monkey.retromusic.model.Song

/**
 * The device player: Android's MediaPlayer on the song's media-store URI. It plays a queue of
 * songs; when one ends, the next one starts.
 */
class MusicPlayer(private val context: Context) {

    private val player by lazy { MediaPlayer().apply { setOnCompletionListener { playNext() } } }

    var queue: List<Song> = emptyList()
        private set
    var position = -1
        private set
    val current: Song? get() = queue.getOrNull(position)
    val isPlaying: Boolean get() = player.isPlaying

    /** Takes the current song on each change of song or of playing state. */
    val nowPlaying = MutableLiveData<Song?>(null)

    fun play(songs: List<Song>, index: Int) {
        queue = songs
        position = index
        player.reset()
        player.setDataSource(context, songs[index].uri)
        player.prepare()
        player.start()
        nowPlaying.value = current
    }

    fun playPause() {
        if (player.isPlaying) player.pause() else player.start()
        nowPlaying.value = current
    }

    private fun playNext() {
        if (position + 1 < queue.size) play(queue, position + 1) else nowPlaying.value = current
    }
}
