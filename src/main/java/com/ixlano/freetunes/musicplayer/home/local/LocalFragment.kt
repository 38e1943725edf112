/*
 * Builds a fixed two-row menu for local content and routes taps by item type. initView adds the
 * local-music row and then the downloaded-files row to a list, gives that list to
 * LocalFragmentAdapter along with holderItemClick as the callback, and shows it vertically.
 * holderItemClick opens either the local music screen or DownloadMissionAct.
 */
package com.ixlano.freetunes.musicplayer.home.local

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanlevan.downlib.core.ui.DownloadMissionAct
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.base.BaseVMFragment
import com.ixlano.freetunes.musicplayer.databinding.FragmentLocalBinding
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemBeanType
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemDataBean
import com.ixlano.freetunes.musicplayer.home.local.ui.LocalFragmentAdapter
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils

class LocalFragment : BaseVMFragment<FragmentLocalBinding>(FragmentLocalBinding::inflate) {
    /**
     * Set only in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mLocalAdapter: LocalFragmentAdapter
    override fun initView() {
        // Rows are added in this order: local music first, downloaded files second.
        val temList: MutableList<LocalItemDataBean> = mutableListOf()
        val bean1 = LocalItemDataBean()
        bean1.name = resources.getString(R.string.local_local_music)
        bean1.setLayout_type()
        // holderItemClick switches on item_type, so each row needs a type that one of its branches
        // handles.
        bean1.item_type = LocalItemBeanType.LOCAL_MUSIC
        temList.add(bean1)

        val bean2 = LocalItemDataBean()
        bean2.name = resources.getString(R.string.local_download_file)
        bean2.setLayout_type()
        bean2.item_type = LocalItemBeanType.DOWNLOAD_FILE
        temList.add(bean2)

        // The function reference lets the adapter report a tapped row back to this fragment
        // without holding the fragment itself.
        mLocalAdapter = LocalFragmentAdapter(requireActivity(), temList, ::holderItemClick)
        binding.recyclerview.adapter = mLocalAdapter
        val linearManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = linearManager
    }

    /**
     * Any item_type other than the two handled ones falls into the empty branch, and the tap does
     * nothing.
     */
    private fun holderItemClick(bean: LocalItemDataBean) {
        when (bean.item_type) {
            LocalItemBeanType.LOCAL_MUSIC -> {
                // 打开本地音乐
                ActLauncherUtils.openLocalMusicAct(requireActivity())
            }

            LocalItemBeanType.DOWNLOAD_FILE -> {
                // An explicit Intent with no extras, so DownloadMissionAct opens in its default
                // state.
                val intent = Intent(requireActivity(), DownloadMissionAct::class.java)
                requireActivity().startActivity(intent)
            }

            else -> {}
        }
    }
}
