package code.name.monkey.retromusic

import android.app.Application
import code.name.monkey.retromusic.service.MusicPlayer

/** The local-music module: App hands it the Application at start, and its screens share the player. */
object RLocalApp {

    lateinit var app: Application
        private set
    lateinit var player: MusicPlayer
        private set

    @JvmStatic
    fun init(app: Application) {
        this.app = app
        player = MusicPlayer(app)
    }
}
