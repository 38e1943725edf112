package com.ixlano.freetunes.musicplayer.act

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ixlano.freetunes.musicplayer.bean.ArtistBean

// Placeholder: completed by the Discover issue (delete this file when ArtistDetailAct.kt comes in)
class ArtistDetailAct : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context, bean: ArtistBean) {
            context.startActivity(Intent(context, ArtistDetailAct::class.java).putExtra("ArtistBean", bean))
        }
    }
}
