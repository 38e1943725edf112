package com.app.adscore.applovin

import android.view.View
import com.ixlano.freetunes.musicplayer.pro.ProGenresPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProTopChartsPlaylistAct
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopOneLayoutItem

// Placeholder: completed by the ads issue (ClickActionListener.kt stays on build/pending.txt until then; delete this file when it comes in). Holds branches 13-16 as that file gives them.
class ClickActionListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            13 -> (target as ProGenresPlaylistAct).finish()
            14 -> (target as ProPlaylistAct).finish()
            15 -> (target as ProTopChartsPlaylistAct).finish()
            16 -> with(target as ChartsTopOneLayoutItem) {
                ProVideoListAct.startActivity(context, item.id.toString(), item.name ?: "", item.cover ?: "")
            }
        }
    }
}
