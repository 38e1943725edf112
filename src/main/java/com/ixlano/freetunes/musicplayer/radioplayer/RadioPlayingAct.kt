package com.ixlano.freetunes.musicplayer.radioplayer

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ixlano.freetunes.musicplayer.bean.MusicBean

// Placeholder: completed by the radio issue
class RadioPlayingAct : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context, bean: MusicBean, list: ArrayList<*>) {
        }
    }
}
