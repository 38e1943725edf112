/*
 * Lets the user select playlists from the "favorite" folder list and delete them in one step.
 * Folders arrive as observed data from the repository's DAO, are handed to PlaylistManageAdapter
 * and are kept in list. The adapter reports selections back as a SparseBooleanArray keyed by list
 * position. The title shows either a live count or the select-all count. Delete maps the selected
 * positions to folder ids before closing the screen.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import android.util.SparseBooleanArray
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.databinding.ActivityUIManagePlaylistBinding
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.home.me.adapter.PlaylistManageAdapter
import com.ixlano.freetunes.musicplayer.home.me.data.FolderRepository

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManagePlaylistActivity : Hilt_ManagePlaylistActivity<ActivityUIManagePlaylistBinding>(),View.OnClickListener  {
    private val viewmodel by viewModels<FolderViewModel>()
    /**
     * True when every row is marked; refreshSelectAll uses it to pick the toggle label and the
     * title count.
     */
    var mSelectAll = false
    lateinit var adapter: PlaylistManageAdapter
    /**
     * Position-to-selected map shared with the adapter; its keys index into list.
     */
    var booleanArray: SparseBooleanArray? = null
    lateinit var list:List<FolderBean>

    override fun getViewBinding(): ActivityUIManagePlaylistBinding {
        return ActivityUIManagePlaylistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Stays visible until the first folder list reaches the observer below.
        setProgressVisible(true)
        binding.llDelete.setOnClickListener(this)
        binding.ivFinish.setOnClickListener(this)
        binding.tvSelect.setOnClickListener(this)
        adapter = PlaylistManageAdapter({
            mSelectAll = it
            refreshSelectAll()
        }, {sparseBooleanArray->
            booleanArray = sparseBooleanArray
            // Counts only true entries, since unchecked rows can stay in the map as false;
            // {0:true, 1:false, 2:true} gives 2.
            var selectedCount = 0
            for (i in 0 until sparseBooleanArray.size()) {
                if (sparseBooleanArray.valueAt(i)) selectedCount++
            }
            binding.tvTitle.text = "$selectedCount ${getString(R.string.selected_item)}"
        })
        booleanArray = adapter.booleanArray
        binding.rvManage.adapter = adapter
        val repository: FolderRepository = viewmodel.repository
        repository.folderDao.getFolderList("favorite").observe(this, Observer {
            adapter.submitList(it)
            setProgressVisible(false)
            binding.searchNull.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // Each emission replaces list, so the positions in booleanArray refer to the newest
            // list.
            list = it
            refreshSelectAll()
        })

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_delete->{
                val listResult = arrayListOf<Int>()
                // Turns selected positions into folder ids: with positions 0 and 2 true, the ids
                // of list[0] and list[2] are deleted.
                for (i in 0 until booleanArray!!.size()) {
                    if (booleanArray!!.valueAt(i)) {
                        listResult.add(list[booleanArray!!.keyAt(i)].id)
                    }
                }
                viewmodel.deleteFolder(listResult)
                finish()
            }
            R.id.iv_finish->{
                finish()
            }
            R.id.tv_select->{
                // The adapter's selection map is refilled in place and handed back.
                if (booleanArray != null) {
                    mSelectAll = !mSelectAll
                    refreshSelectAll()
                    // Clearing first drops keys beyond the current list before every index gets
                    // the new state.
                    booleanArray?.clear()
                    for (i in list.indices) {
                        booleanArray!!.put(i, mSelectAll)
                    }
                    adapter.booleanArray = booleanArray!!
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }



    fun refreshSelectAll() {
        val text: String
        if (mSelectAll) {
            binding.tvSelect.text = getString(R.string.select_unselect_all)
            // When all rows are selected the count is list.size; otherwise the title shows zero.
            text = "${list.size} ${getString(R.string.selected_item)}"
        } else {
            text = "0 ${getString(R.string.selected_item)}"
            // The button names the action the next tap will take.
            binding.tvSelect.text = getString(R.string.select_select_all)
        }
        binding.tvTitle.text = text
    }

    fun setProgressVisible(v: Boolean) {
        if (v) {
            binding.progressbarBase.visibility = View.VISIBLE
        } else {
            binding.progressbarBase.visibility = View.GONE
        }
    }

}
