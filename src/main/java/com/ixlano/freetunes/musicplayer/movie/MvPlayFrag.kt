/*
 * Plays the HLS stream at the shared mvUrl in the view's player widget and, separately, sends a
 * plain OkHttp GET to the same URL and only logs how that request ends. The player is built in
 * initView and released in onDestroyView, so each new view gets its own player.
 */
package com.ixlano.freetunes.musicplayer.movie

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.ixlano.freetunes.musicplayer.base.BaseVMFragment
import com.ixlano.freetunes.musicplayer.databinding.FragmentMvPlayBinding
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class MvPlayFrag : BaseVMFragment<FragmentMvPlayBinding>(FragmentMvPlayBinding::inflate) {
    override fun initView() {
        val dataSource = DefaultDataSource.Factory(requireContext())
        // The default data source factory loads http(s) and local URIs, and the HLS factory reads
        // the m3u8 playlist and its segments through it.
        var hlsMediaSource = HlsMediaSource.Factory(dataSource).createMediaSource(
            MediaItem.fromUri(mvUrl)
        )

        val player = SimpleExoPlayer.Builder(requireContext()).build()
        player.setMediaSource(hlsMediaSource)
        player.prepare()
        // With playWhenReady set after prepare, playback starts by itself once enough media has
        // buffered.
        player.playWhenReady = true

        // The !! throws if the binding is not set yet, so initView must only run while the view
        // exists.
        _binding!!.player.player = player

        val okHttpClient  = OkHttpClient()

        LogggUtil.e("MvPlayFrag"," start request!!!!!")

        val request: Request = Request.Builder().url(mvUrl).build()
        val call: Call = okHttpClient.newCall(request)


        // enqueue returns at once, and OkHttp calls back on its own worker thread, not the main
        // thread, so these callbacks must not touch views.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogggUtil.e("MvPlayFrag"," start onFailure!!!!!" + e.message)
            }


            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only this once.
                LogggUtil.e("MvPlayFrag"," start onResponse!!!!!" + response.body?.string())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** The view's player goes with the view; a new view builds a new one in initView. */
    override fun onDestroyView() {
        _binding?.player?.player?.release()
        super.onDestroyView()
    }

    /**
     * mvUrl is shared by every instance, and a new value only takes effect the next time initView
     * runs.
     */
    companion object {
        /** The HLS playlist played; a setting, so a run can point it at the local stand-in. */
        @JvmStatic
        var mvUrl = "https://media.example/mov/36248ba19f52a21af8e9363b4424a5fe/36248ba19f52a21af8e9363b4424a5fe.m3u8?expire=1680244826&auth=YOUR_AUTH_TOKEN&xaid=YOUR_XAID&p1=38216,72,203.0.113.10"
    }
}
