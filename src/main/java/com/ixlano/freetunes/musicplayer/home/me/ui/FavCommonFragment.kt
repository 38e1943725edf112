/*
 * Fills one favourites list from the source chosen by the type argument, using one
 * MusicItemAdapter and the binding's show helper. Each branch sets the adapter's play and remove
 * callbacks, then observes its database list. Every emission converts the rows to MusicBean and
 * replaces the adapter data, so a removed row disappears only when the list emits again. The view
 * models are scoped to this fragment.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import android.content.Intent
import com.ixlano.freetunes.musicplayer.act.ArtistDetailAct
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.databinding.FragmentUIHistoryBinding
import com.ixlano.freetunes.musicplayer.db.DBCallBack
import com.ixlano.freetunes.musicplayer.extensions.convertBy
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteRadioViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteSingerViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.MusicItemAdapter
import com.ixlano.freetunes.musicplayer.home.me.adapter.playList
import com.ixlano.freetunes.musicplayer.home.me.adapter.show
import com.ixlano.freetunes.musicplayer.home.me.adapter.toMusicBean
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the favourites screen, by the argument "type": 0 the songs of the favourites folder
 * (a tap plays them from there), 1 the favourite radios (a tap opens the radio player), 2 the
 * favourite artists (a tap opens the artist). Each row can be removed.
 */
@AndroidEntryPoint
class FavCommonFragment : Hilt_FavCommonFragment<FragmentUIHistoryBinding>(FragmentUIHistoryBinding::inflate) {
    private val folderItemViewModel: FolderItemViewModel by viewModels()
    private val favoriteRadioViewModel: FavoriteRadioViewModel by viewModels()
    private val favoriteSingerViewModel: FavoriteSingerViewModel by viewModels()
    /**
     * In the song and radio tabs the callbacks index adapter.data with the tapped position, so the
     * adapter's data decides which item is played or removed.
     */
    private val adapter = MusicItemAdapter()

    override fun initView() {
        binding.recHistory.adapter = adapter
        when (requireArguments().getInt("type")) {
            0 -> {
                adapter.play = { playList(requireActivity(), adapter.data, it) }
                adapter.remove = { folderItemViewModel.deleteFromFavoriteFoldList(adapter.data[it]) }
                folderItemViewModel.getFavoriteList().observe(viewLifecycleOwner) { list ->
                    binding.show(adapter, list.map { it.toMusicBean() })
                }
            }
            1 -> {
                adapter.play = { ActLauncherUtils.openRadioAct(requireActivity(), adapter.data[it], ArrayList(adapter.data)) }
                // Radios are deleted by video_id, which must be non-null here.
                adapter.remove = { favoriteRadioViewModel.deleteById(adapter.data[it].video_id!!) }
                favoriteRadioViewModel.repository.favoriteRadioDao.getAllFavoriteRadio().observe(viewLifecycleOwner) { list ->
                    binding.show(adapter, list.map { radio -> MusicBean().also { convertBy(radio, it) } })
                }
            }
            else -> {
                // Artist rows carry only the name, total plays and thumbnail. The raw
                // FavoriteSingerBean list is therefore kept alongside, both to build the
                // ArtistBean on a tap and to delete by name. It is replaced on every emission, so
                // its positions match the rows shown.
                var singers = listOf<FavoriteSingerBean>()
                adapter.play = { startActivity(Intent(requireActivity(), ArtistDetailAct::class.java).putExtra("artist", ArtistBean().also { a -> convertBy(a, singers[it]) })) }
                // Both callback outcomes are ignored; the row leaves only when the observed list
                // emits without it.
                adapter.remove = {
                    favoriteSingerViewModel.deleteByName(singers[it].name, object : DBCallBack {
                        override fun success() {}
                        override fun error() {}
                    })
                }
                favoriteSingerViewModel.repository.favoriteSingerDao.getAllFavoriteSinger().observe(viewLifecycleOwner) { list ->
                    singers = list
                    binding.show(adapter, list.map { MusicBean(title = it.name, sub_title = it.total_plays, thumbnail = it.thumbnail) })
                }
            }
        }
    }

    companion object {
        /**
         * The type is stored in the arguments so that a re-created fragment still knows its tab.
         * The values 0, 1 and anything else select songs, radios and artists.
         */
        fun newInstance(type: Int) = FavCommonFragment().apply { arguments = bundleOf("type" to type) }
    }
}
