/*
 * Loads the device's songs once when the view is created, turns them into rows (one per song, or
 * one per album) and wires taps to RLocalApp.player. The list, empty message, shuffle button and
 * toolbar are all set up here. After that, the player's nowPlaying LiveData drives every refresh
 * of the rows and of the toolbar subtitle.
 */
package code.name.monkey.retromusic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import code.name.monkey.retromusic.RLocalApp
import code.name.monkey.retromusic.adapter.SongAdapter
import code.name.monkey.retromusic.databinding.FragmentMainRecyclerBinding
import code.name.monkey.retromusic.repository.SongRepository
import com.xmuisc.freetunes.musicplayer.R

/**
 * The songs on the device, or with EXTRA_ALBUMS its albums. A tap plays from that row on; a tap on
 * the row that holds the current song pauses or resumes it. Shuffle plays every song in random
 * order. The app bar (title, back, what plays) shows when EXTRA_APP_BAR is set.
 */
class SongsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMainRecyclerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMainRecyclerBinding.bind(view)
        val albums = requireArguments().getBoolean(EXTRA_ALBUMS)
        val player = RLocalApp.player
        val songs = SongRepository.songs(requireContext())
        // groupBy keeps albums in the order of their first song, and each album's songs stay in
        // title order. For example, titles A (album X), B (Y) and C (X) give the rows [A, C] and
        // [B].
        val rows = if (albums) songs.groupBy { it.album }.values.toList() else songs.map { listOf(it) }
        val adapter = SongAdapter(rows, albums) { row ->
            when {
                // This case is checked first, so a tap on the row holding the current song toggles
                // pause instead of restarting it.
                player.current in row -> player.playPause()
                albums -> player.play(row, 0)
                else -> player.play(songs, songs.indexOf(row[0]))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.empty.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        // Shuffle is hidden on an empty list because play reads songs[0].
        binding.shuffleButton.visibility = if (songs.isEmpty()) View.GONE else View.VISIBLE
        binding.shuffleButton.setOnClickListener { player.play(songs.shuffled(), 0) }

        val toolbar = binding.appBarLayout.toolbar
        binding.appBarLayout.visibility =
            if (requireArguments().getBoolean(EXTRA_APP_BAR)) View.VISIBLE else View.GONE
        toolbar.setTitle(R.string.local_local_music)
        toolbar.setNavigationIcon(R.drawable.ic_local_back)
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // The observer is tied to viewLifecycleOwner, so it stops with the view. Every row is
        // redrawn because the current song may have left one row and entered another, and a null
        // song clears the subtitle.
        player.nowPlaying.observe(viewLifecycleOwner) { song ->
            adapter.notifyDataSetChanged()
            toolbar.subtitle = song?.let {
                getString(if (player.isPlaying) R.string.local_playing else R.string.local_paused, it.title)
            }
        }
    }

    companion object {
        const val EXTRA_ALBUMS = "albums"
        const val EXTRA_APP_BAR = "app_bar"

        fun newInstance(albums: Boolean, appBar: Boolean) =
            SongsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_ALBUMS, albums)
                    putBoolean(EXTRA_APP_BAR, appBar)
                }
            }
    }
}
