package code.name.monkey.retromusic.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import code.name.monkey.retromusic.fragments.SongsFragment

/** Local music: the songs on the device, played on the module's player (RLocalApp.player). */
class RLocalMusicActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SongsFragment.newInstance(albums = false, appBar = true))
                .commit()
        }
    }
}
