/*
 * Fills a list with the play history of source 1 and plays from the tapped row. The view model's
 * LiveData is observed for the view's lifetime. Each emission is mapped to MusicBeans and handed
 * to binding.show with the adapter. A tap passes the activity, the adapter's current data and the
 * tapped index to playList.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import androidx.fragment.app.viewModels
import com.ixlano.freetunes.musicplayer.databinding.FragmentUIHistoryBinding
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.PlayHistoryViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.MusicItemAdapter
import com.ixlano.freetunes.musicplayer.home.me.adapter.playList
import com.ixlano.freetunes.musicplayer.home.me.adapter.show
import com.ixlano.freetunes.musicplayer.home.me.adapter.toMusicBean
import dagger.hilt.android.AndroidEntryPoint

/** The videos played (play source 1), last played first; a tap plays the history from there. */
@AndroidEntryPoint
class MusicHistoryFragment : Hilt_MusicHistoryFragment<FragmentUIHistoryBinding>(FragmentUIHistoryBinding::inflate) {
    private val playHistoryViewModel: PlayHistoryViewModel by viewModels()
    private val adapter = MusicItemAdapter()

    override fun initView() {
        adapter.play = { playList(requireActivity(), adapter.data, it) }
        binding.recHistory.adapter = adapter
        playHistoryViewModel.getPlayHistory(1).observe(viewLifecycleOwner) { list ->
            binding.show(adapter, list.map { it.toMusicBean() })
        }
    }
}
