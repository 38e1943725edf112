/*
 * Reads a JSON file bundled in the app's assets into one string when the view is set up, then
 * parses it with the shared Gson instance into an MVRootPageBean. A read failure is logged and
 * leaves the text empty rather than stopping the fragment.
 */
package com.ixlano.freetunes.musicplayer.movie

import android.content.Context
import android.os.Bundle
import com.ixlano.freetunes.musicplayer.base.BaseVMFragment
import com.ixlano.freetunes.musicplayer.databinding.FragmentMovieFeatureBinding
import com.ixlano.freetunes.musicplayer.movie.bean.MVRootPageBean
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class MovieFeatureFrag :
    BaseVMFragment<FragmentMovieFeatureBinding>(FragmentMovieFeatureBinding::inflate) {
    override fun initView() {

        val context: Context = requireContext()
        // Read the bundled sample page from assets; fall back to an empty string on failure
        val json = try {
            val sb = StringBuilder()
            val reader = BufferedReader(InputStreamReader(context.assets.open("test/250.json"), StandardCharsets.UTF_8))
            while (true) {
                // readLine drops line breaks, so lines are joined with nothing between them; this
                // is harmless for JSON, where newlines are only whitespace.
                val line = reader.readLine() ?: break
                sb.append(line)
            }
            reader.close()
            sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }

        // If the read failed, json is empty and Gson returns null for empty input, so
        // mvRootPageBean can be null.
        val mvRootPageBean = CommonUtils.getGson().fromJson(json,MVRootPageBean::class.java)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
