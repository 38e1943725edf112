/*
 * Shows the user's folders from the folder DAO and sends taps to the matching screen. LiveData
 * from the DAO fills both folderList and the adapter, and the item-click handler reads folderList
 * by position, so the two must stay in step. The four fixed buttons share one onClick that picks a
 * screen by view id. initView must run before any tap, because playAdapter is lateinit.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import com.app.adscore.admob_ad.AdmobListener
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.databinding.FragmentMeBinding
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyPlaylistAdapter
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import dagger.hilt.android.AndroidEntryPoint
import com.app.adscore.admob_ad.AdmobNativeSmall

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment<FragmentMeBinding>(FragmentMeBinding::inflate), View.OnClickListener {
    private val TAG = "MeFragment"
    private lateinit var playAdapter: MyPlaylistAdapter
    /**
     * Copy of the list last given to the adapter, used to turn a clicked position into a
     * FolderBean.
     */
    private val folderList = arrayListOf<FolderBean>()
    private val mFolderViewModel: FolderViewModel by viewModels()

    override fun initView() {
        binding.manage.setOnClickListener(this)
        binding.include.favorite.setOnClickListener(this)
        binding.include.history.setOnClickListener(this)
        binding.include.localMusic.setOnClickListener(this)

        playAdapter = MyPlaylistAdapter(requireActivity(), 1, mFolderViewModel, true)
        // Picks a screen by folder_type. "net" builds a PlaylistBean from the folder and takes its
        // count from count_net. "pro" passes only the id and name. Any other value, null included,
        // opens FolderPlaylistActivity with the whole bean.
        playAdapter.itemClick = { pos ->
            if (folderList[pos].folder_type == "net") {
                val bean = folderList[pos]
                val playlist = PlaylistBean()
                playlist.playlistId = bean.playlistId
                playlist.thumbnail = bean.thumbnail
                playlist.title = bean.folder_name
                playlist.count = bean.count_net
                TopVideoListAct.startActivityForPlaylistID(requireActivity(), playlist)
            } else if (folderList[pos].folder_type == "pro") {
                val bean = folderList[pos]
                ProVideoListAct.startActivity(
                    requireActivity(),
                    bean.playlistId,
                    bean.folder_name,
                    null
                )
            } else {
                val i = Intent(requireActivity(), FolderPlaylistActivity::class.java)
                // The cast picks the Parcelable overload of putExtra, and the id is also sent on
                // its own.
                i.putExtra("folder_bean", folderList[pos] as Parcelable)
                i.putExtra("folder_id", folderList[pos].id)
                requireActivity().startActivity(i)
            }
        }
        playAdapter.playClick = { pos ->

        }
        binding.recPlaylist.adapter=playAdapter
        // Each emission replaces folderList and submits the same list to the adapter in one
        // callback, so positions match. A null emission is skipped and the old list stays.
        mFolderViewModel.repository.folderDao.getFolderList("history").observe(this) {
            if (it != null) {
                folderList.clear()
                folderList.addAll(it)
                playAdapter.submitList(it)

                LogggUtil.d(TAG, " get folde list size = " + folderList.size)
            }
        }
        // Small native ad shown in the ad container at the bottom of the page
        AdmobNativeSmall().loadNativeAd(
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            binding.adContainer,
            object : AdmobListener {
                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                }

                override fun failed() {
                }

                override fun success() {
                }

            }
        )

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch matches and nothing starts.
        when (v?.id) {
            R.id.history -> {
                requireActivity().startActivity(Intent(requireActivity(), PlayHistoryActivity::class.java))
            }
            R.id.favorite -> {
                requireActivity().startActivity(Intent(requireActivity(), FavoriteActivity::class.java))
            }
            R.id.local_music -> {
                // Local music opens through a helper rather than a direct Intent like the other
                // buttons.
                ActLauncherUtils.openLocalMusicAct(requireActivity())
            }
            R.id.manage -> {
                val i = Intent(requireActivity(), ManagePlaylistActivity::class.java)
                // Only this launch sets FLAG_ACTIVITY_NEW_TASK. The other buttons start with
                // default flags.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(i)
            }
        }
    }

}
