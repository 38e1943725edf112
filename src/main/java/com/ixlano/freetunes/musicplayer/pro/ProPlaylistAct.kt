/*
 * Shows one home module's items in a six-span grid, built from the module passed in the intent
 * under "ProHomeItemData". There is no network request, so the loading cover is hidden at once.
 * Each data item becomes a PlaylistBean, filled according to the module's dataType, and one
 * HomeCategorylistBeanItem in a single Section. A tap opens ProGenresPlaylistAct for a category or
 * ProVideoListAct for a playlist.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.databinding.ActivityProPlaylistBinding
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeCategorylistBeanItem
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProRootBean
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

/**
 * "See all" of one home module: every playlist (data type "2") or category (data type "3") of it.
 */
@AndroidEntryPoint
class ProPlaylistAct : Hilt_ProPlaylistAct<ActivityProPlaylistBinding>() {

    val groupieAdapter = GroupieAdapter()

    override fun getViewBinding(): ActivityProPlaylistBinding {
        return ActivityProPlaylistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val module = intent?.getParcelableExtra<HomeProRootBean.ProHomeItemData>("ProHomeItemData")
        binding.commonTitleBar.tvCenterTitle.text = module?.name
        binding.commonTitleBar.llBack.setOnClickListener(ClickActionListener(this, 14))
        binding.loadingLayout.root.visibility = View.GONE

        // The spanSizeLookup lets each item's own span size decide how many items share a row of
        // six; an item spanning 2 would give three per row.
        groupieAdapter.spanCount = 6
        val manager = GridLayoutManager(this, groupieAdapter.spanCount)
        manager.spanSizeLookup = groupieAdapter.spanSizeLookup
        binding.rvContent.layoutManager = manager
        binding.rvContent.adapter = groupieAdapter

        val section = Section()
        // A missing module or dataList leaves the grid empty and the title blank.
        module?.dataList?.forEachIndexed { index, dataItem ->
            val playlistBean = PlaylistBean()
            playlistBean.title = dataItem.name
            playlistBean.thumbnail = dataItem.cover
            // Only the exact "3" counts as a category. Any other value, null included, is filled
            // as a server playlist with id, date, plays and description.
            if ("3" == module.dataType) {
                playlistBean.folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER_CATEGORY
                playlistBean.api_value = dataItem.api_value
                playlistBean.playlist_key = dataItem.playlist_key
                playlistBean.module_key = dataItem.module_key
            } else {
                playlistBean.folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER
                playlistBean.playlistId = dataItem.id
                playlistBean.create_date = dataItem.createTime
                playlistBean.views = dataItem.playCnts
                playlistBean.description = dataItem.desc
            }
            // The position index is passed with the bean, and the click lambda captures this bean
            // and checks dataType again at tap time.
            section.add(HomeCategorylistBeanItem(this, playlistBean, index) { _ ->
                if ("3" == module.dataType) {
                    ProGenresPlaylistAct.startActivity(this, playlistBean)
                } else {
                    ProVideoListAct.startActivity(this, playlistBean.playlistId, playlistBean.title, playlistBean.thumbnail)
                }
            })
        }
        groupieAdapter.add(section)
    }

    companion object {
        /**
         * Puts the module under the same extra key that initView reads.
         */
        fun startActivity(context: FragmentActivity, item: HomeProRootBean.ProHomeItemData) {
            val intent = Intent(context, ProPlaylistAct::class.java)
            intent.putExtra("ProHomeItemData", item)
            context.startActivity(intent)
        }
    }
}
