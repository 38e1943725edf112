package com.ixlano.freetunes.musicplayer.pro

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// Placeholder: completed by the Top issue (delete this file when ProVideoListAct.kt comes in)
class ProVideoListAct : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context, playlistId: String?, title: String?, cover: String?) {
            context.startActivity(Intent(context, ProVideoListAct::class.java).putExtra("playlistId", playlistId))
        }
    }
}
