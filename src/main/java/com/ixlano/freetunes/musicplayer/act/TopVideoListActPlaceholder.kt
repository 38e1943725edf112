package com.ixlano.freetunes.musicplayer.act

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean

// Placeholder: completed by the Discover issue (delete this file when TopVideoListAct.kt comes in)
class TopVideoListAct : AppCompatActivity() {
    companion object {
        fun startActivityForPlaylistID(activity: FragmentActivity, bean: PlaylistBean) {
            activity.startActivity(Intent(activity, TopVideoListAct::class.java).putExtra("PlaylistBean", bean))
        }
    }
}
