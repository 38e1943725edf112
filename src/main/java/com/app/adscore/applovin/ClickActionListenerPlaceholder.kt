package com.app.adscore.applovin

import android.view.View
import com.ixlano.freetunes.musicplayer.search.ui.SearchDefaultFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoListSearchFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoSearchFragment

// Placeholder: completed by the ads issue (ClickActionListener.kt stays on build/pending.txt until then; delete this file when it comes in). Holds branches 18-20 as that file gives them.
class ClickActionListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            18 -> (target as SearchDefaultFragment).apply {
                mSearchDefaultViewModel.deleteallHis()
                mHistoryList.clear()
                initFlowLayout()
            }
            19 -> (target as VideoListSearchFragment).search_key?.also {
                target.mSearchListViewModel.search_type = "search_playlist"
                target.mSearchListViewModel.queryVideoListLiveData.postValue(it)
            }
            20 -> (target as VideoSearchFragment).search_key?.also {
                target.searchViewModel.search_type = "search_video"
                target.searchViewModel.queryVideoLiveData.postValue(it)
            }
        }
    }
}
