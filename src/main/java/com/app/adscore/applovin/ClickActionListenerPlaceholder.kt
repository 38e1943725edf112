package com.app.adscore.applovin

import android.view.View
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyPlaylistAdapter
import com.ixlano.freetunes.musicplayer.home.me.ui.FavoriteActivity
import com.ixlano.freetunes.musicplayer.home.me.ui.FolderPlaylistActivity
import com.ixlano.freetunes.musicplayer.home.me.ui.PlayHistoryActivity

// Placeholder: completed by the ads issue (ClickActionListener.kt stays on build/pending.txt until then; delete this file when it comes in). Holds branches 9-12 as that file gives them.
class ClickActionListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            9 -> (target as MyPlaylistAdapter).title.performClick()
            10 -> (target as FavoriteActivity).finish()
            11 -> (target as FolderPlaylistActivity).finish()
            12 -> (target as PlayHistoryActivity).finish()
        }
    }
}
