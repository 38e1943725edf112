package com.ixlano.freetunes.musicplayer.main

import android.provider.Settings
import com.google.firebase.storage.FirebaseStorage
import com.ixlano.freetunes.musicplayer.act.CustomWebAct
import com.ixlano.freetunes.musicplayer.di.ApiUrls
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.lanlevan.downlib.core.DownloadConfig
import com.ixlano.freetunes.musicplayer.home.fm.RadioData
import com.ixlano.freetunes.musicplayer.movie.MvPlayFrag
import java.net.URI
import stub.server.StubServer

/**
 * Robolectric runs this in place of the manifest's App (a class named "Test" + the application's
 * name, in its package): the stand-ins start and the remote settings point at them before
 * App.onCreate sends its first request.
 */
class TestApp : App() {
    override fun onCreate() {
        StandIns.start()
        // A device has an ANDROID_ID (the feed server's forms send it); Robolectric's settings start without one.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        super.onCreate()
    }
}

object StandIns {
    /** Starts the local HTTP stand-in (once) and points every remote setting at it; returns its base URL. */
    fun start(): String {
        val base = StubServer.installAll()
        App.STORE_PAGE_URL = "$base/store/apps/details?id="
        CustomWebAct.URL = "$base/privacy"
        ApiUrls.CHARTS_BASE_URL = "$base/"
        ApiUrls.YOUTUBE_BASE_URL = "$base/"
        ApiUrls.YOUTUBEI_BASE_URL = "$base/youtubei/v1/"
        DownloadConfig.youtubeUrl = base
        YTPlayerUtils.playerBaseUrl = "$base/player_api"
        FirebaseStorage.getInstance().useEmulator("127.0.0.1", URI(base).port)
        RadioData.baseUrl = base
        MvPlayFrag.mvUrl = MvPlayFrag.mvUrl.replace(Regex("^[a-z]+://[^/]+"), base)
        return base
    }
}
