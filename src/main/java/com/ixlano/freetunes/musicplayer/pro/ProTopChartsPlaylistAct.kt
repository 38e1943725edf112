/*
 * Loads chart groups for the module passed in the intent and lists them as titled sections.
 * requestCharts posts the module key as a form to ProServer.chartsUrl, and OkHttp runs the
 * callbacks on its own thread. Both outcomes return to the main thread: failure hides the loading
 * cover and toasts, and a parsed answer goes to addCharts. addCharts adds one Section per group,
 * headed by the group's title and holding one ChartsTopOneLayoutItem per chart card.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.databinding.ActivityProPlaylistBinding
import com.ixlano.freetunes.musicplayer.extensions.toast
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProRootBean
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProTopCharts
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopOneLayoutItem
import com.ixlano.freetunes.musicplayer.pro.topcharts.ChartsTopTitleItem
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.xmuisc.freetunes.musicplayer.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The charts screen of the home's "charts_playlists" module: titled groups of chart cards, each
 * showing its first songs; a card opens that chart's videos.
 */
@AndroidEntryPoint
class ProTopChartsPlaylistAct : Hilt_ProTopChartsPlaylistAct<ActivityProPlaylistBinding>() {

    val groupieAdapter = GroupieAdapter()

    /**
     * Set in initView and read by requestCharts for the module key.
     */
    var module: HomeProRootBean.ProHomeItemData? = null

    override fun getViewBinding(): ActivityProPlaylistBinding {
        return ActivityProPlaylistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        module = intent?.getParcelableExtra("ProHomeItemData")
        binding.commonTitleBar.tvCenterTitle.text = module?.name
        binding.commonTitleBar.llBack.setOnClickListener(ClickActionListener(this, 15))
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = groupieAdapter
        requestCharts()
    }

    fun requestCharts() {
        // A missing module or key is posted as an empty module_key.
        val body = FormBody.Builder().add("module_key", module?.moduleKey ?: "").build()
        val request = Request.Builder().url(ProServer.chartsUrl).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingLayout.root.visibility = View.GONE
                    toast(getString(R.string.top_load_error))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body gives a null string, which Gson turns into null. A body Gson
                // cannot parse is caught and also leaves charts null.
                val responseStr = response.body?.string()
                var charts: HomeProTopCharts? = null
                try {
                    charts = CommonUtils.getGson().fromJson(responseStr, HomeProTopCharts::class.java)
                } catch (e: Exception) {
                }
                // addCharts touches views, so it runs on the main thread. A null charts only hides
                // the loading cover, with no toast.
                runOnUiThread { addCharts(charts) }
            }
        })
    }

    fun addCharts(charts: HomeProTopCharts?) {
        binding.loadingLayout.root.visibility = View.GONE
        charts?.data?.forEach { group ->
            val section = Section(ChartsTopTitleItem(this, group.title ?: ""))
            // A group with no list shows only its title.
            group.list?.forEach { section.add(ChartsTopOneLayoutItem(this, it)) }
            groupieAdapter.add(section)
        }
    }
}
