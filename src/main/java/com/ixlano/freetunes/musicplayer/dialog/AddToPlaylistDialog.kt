package com.ixlano.freetunes.musicplayer.dialog

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.databinding.DialogAddToPlaylistBinding
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyPlaylistAdapter
import com.ixlano.freetunes.musicplayer.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the local playlists (not the saved online ones) with a create row; a pick adds [musicBean]
 * to that playlist, once, says so and closes. The view models are the activity's, so the write
 * outlives the dialog. The song is kept in the arguments, so a re-created dialog still has it.
 */
@AndroidEntryPoint
class AddToPlaylistDialog() :
    Hilt_AddToPlaylistDialog<DialogAddToPlaylistBinding>(DialogAddToPlaylistBinding::inflate) {
    constructor(musicBean: MusicBean) : this() { arguments = Bundle().apply { putParcelable("MusicBean", musicBean) } }
    val musicBean: MusicBean get() = requireArguments().getParcelable<MusicBean>("MusicBean")!!
    private val folderViewModel: FolderViewModel by activityViewModels()
    private val folderItemViewModel: FolderItemViewModel by activityViewModels()

    override fun initView() {
        val adapter = MyPlaylistAdapter(requireActivity(), 2, folderViewModel, false)
        adapter.itemClick = { pos ->
            val folder = adapter.currentList[pos]
            folderItemViewModel.addToPlaylist(folder, FolderItemBean(
                musicBean.title ?: "",
                musicBean.thumbnail ?: "",
                System.currentTimeMillis().toString(),
                "",
                "",
                "",
                musicBean.views ?: "",
                musicBean.sub_title ?: "",
                "",
                folder.id,
                musicBean.video_id ?: "",
                musicBean.duration,
                "",
                musicBean.current_rank,
                musicBean.previous_rank,
                ""))
            ToastUtils.instance.showToast(getString(R.string.me_added_to, folder.folder_name))
            dismiss()
        }
        binding.recPlaylist.adapter = adapter
        folderViewModel.repository.folderDao.getFolderList().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
