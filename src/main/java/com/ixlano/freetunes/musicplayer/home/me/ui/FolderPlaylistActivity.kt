/*
 * Shows the songs of the folder given by the folder_id extra; the folder_bean extra supplies only
 * the title. The observed list is converted to MusicBean rows on every emission, and the empty
 * label follows it. Taps and removals act on the adapter's current data by position.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import android.view.View
import androidx.activity.viewModels
import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.databinding.ActivityFolderPlaylistBinding
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.MusicItemAdapter
import com.ixlano.freetunes.musicplayer.home.me.adapter.playList
import com.ixlano.freetunes.musicplayer.home.me.adapter.toMusicBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * One user playlist (extras "folder_bean" and "folder_id", as MeFragment sends them): its songs,
 * newest first; a tap plays the playlist from that song, the remove button takes a song out.
 */
@AndroidEntryPoint
class FolderPlaylistActivity : Hilt_FolderPlaylistActivity<ActivityFolderPlaylistBinding>() {
    private val folderItemViewModel: FolderItemViewModel by viewModels()
    private val adapter = MusicItemAdapter()

    override fun getViewBinding(): ActivityFolderPlaylistBinding =
        ActivityFolderPlaylistBinding.inflate(layoutInflater)

    override fun initView() {
        // A missing folder_id yields -1, and that id is still used for both the query and the
        // deletions.
        val folderId = intent.getIntExtra("folder_id", -1)
        binding.commonTitleBar.tvCenterTitle.text = intent.getParcelableExtra<FolderBean>("folder_bean")?.folder_name
        binding.commonTitleBar.llBack.setOnClickListener(ClickActionListener(this, 11))
        adapter.play = { playList(this, adapter.data, it) }
        // The song is deleted by folder and video id, not by position; its row disappears when the
        // observed list emits again.
        adapter.remove = { folderItemViewModel.deleteFromFoldList(folderId, adapter.data[it].video_id!!) }
        binding.recFolder.adapter = adapter
        folderItemViewModel.getMusicListById(folderId).observe(this) { items ->
            adapter.setList(items.map { it.toMusicBean() })
            binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
