/*
 * Lists the play history of source 2 and opens the tapped station. It observes the view model's
 * LiveData with the view's lifecycle owner, maps each emitted list to MusicBeans and shows it
 * through binding.show.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import androidx.fragment.app.viewModels
import com.ixlano.freetunes.musicplayer.databinding.FragmentUIHistoryBinding
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.PlayHistoryViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.MusicItemAdapter
import com.ixlano.freetunes.musicplayer.home.me.adapter.show
import com.ixlano.freetunes.musicplayer.home.me.adapter.toMusicBean
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils
import dagger.hilt.android.AndroidEntryPoint

/** The radios played (play source 2), last played first; a tap opens the radio player on it. */
@AndroidEntryPoint
class RadioHistoryFragment : Hilt_RadioHistoryFragment<FragmentUIHistoryBinding>(FragmentUIHistoryBinding::inflate) {
    private val playHistoryViewModel: PlayHistoryViewModel by viewModels()
    private val adapter = MusicItemAdapter()

    override fun initView() {
        // At tap time the lambda takes the tapped bean from adapter.data and a new ArrayList of
        // the whole data, so openRadioAct receives the list as it is shown at that moment.
        adapter.play = { ActLauncherUtils.openRadioAct(requireActivity(), adapter.data[it], ArrayList(adapter.data)) }
        binding.recHistory.adapter = adapter
        playHistoryViewModel.getPlayHistory(2).observe(viewLifecycleOwner) { list ->
            binding.show(adapter, list.map { it.toMusicBean() })
        }
    }
}
