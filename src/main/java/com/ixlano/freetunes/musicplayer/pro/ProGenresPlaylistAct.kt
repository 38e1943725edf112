/*
 * Shows a paged grid of playlists for one category, which arrives as a PlaylistBean extra, and
 * fetches them from the server with a form POST. initView reads the extra, builds a six-span
 * Groupie grid and sends the first request. After that, ProGenresPlaylistLoadMoreListener sets
 * mCurrentPage and calls requestHomeData again for each further page. Each OkHttp response is
 * parsed with Gson on the network thread and passed to addChildAdapters on the UI thread, which
 * appends one section per playlist, so pages accumulate. startActivity launches the screen and
 * then shows an interstitial ad.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.databinding.ActivityProPlaylistBinding
import com.ixlano.freetunes.musicplayer.extensions.toast
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeCategorylistBeanItem
import com.ixlano.freetunes.musicplayer.main.AppScreenSize
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProCategoryBean
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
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

@AndroidEntryPoint
class ProGenresPlaylistAct : Hilt_ProGenresPlaylistAct<ActivityProPlaylistBinding>() {

    /**
     * Log tag, also read by the load-more listener.
     */
    val TAG = "ProPlaylistAct"

    /**
     * Sent as the page field; starts at 1 and is overwritten by the load-more listener before each
     * later request.
     */
    var mCurrentPage = 1

    /**
     * Kept so that addChildAdapters can append sections after async responses; it stays null until
     * initView runs.
     */
    var groupieAdapter: GroupieAdapter? = null

    /**
     * Category from the launching intent; its api_value completes the request URL, and its
     * module_key, when non-empty, becomes the modulekey field.
     */
    var mPlaylistBean: PlaylistBean? = null

    override fun getViewBinding(): ActivityProPlaylistBinding {
        return ActivityProPlaylistBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // The key must match the one used in startActivity; a missing extra leaves this null and
        // the title blank.
        mPlaylistBean = intent?.getParcelableExtra<PlaylistBean>("PlaylistBean")

        binding.commonTitleBar.tvCenterTitle.text = mPlaylistBean?.title

        binding.commonTitleBar.llBack.setOnClickListener {
            finish()
        }

        val adapter = GroupieAdapter()
        groupieAdapter = adapter
        // Groupie's spanSizeLookup lets each item choose how many of the six spans it fills, so
        // the manager must use the adapter's lookup.
        adapter.spanCount = 6
        val manager = GridLayoutManager(this, adapter.spanCount)
        manager.spanSizeLookup = adapter.spanSizeLookup
        binding.rvContent.layoutManager = manager
        binding.rvContent.adapter = adapter
        binding.rvContent.addOnScrollListener(ProGenresPlaylistLoadMoreListener(manager, this))

        // First page, with mCurrentPage still 1.
        requestHomeData()
    }


    //main data
    fun requestHomeData() {

        // The callbacks run on OkHttp's background thread, so each one switches to the UI thread
        // before touching views.
        val okHttpClient = OkHttpClient()

        val formBuilder = FormBody.Builder()

        // mutableMapOf keeps insertion order, so the form fields go out in the order they are put
        // here; a repeated key replaces the earlier value.
        val paramsMap = mutableMapOf<String, String>()

        if (!TextUtils.isEmpty(mPlaylistBean?.module_key))
            paramsMap["modulekey"] = mPlaylistBean!!.module_key.toString()

        paramsMap["prefer"] = "en"

        // Current time in whole seconds; for example, 12345678 ms becomes 12345.
        paramsMap["installTime_server"] = "${System.currentTimeMillis() / 1000}"

        paramsMap["appid"] = "YOUR_APP_ID"
        paramsMap["page"] = "${mCurrentPage}"
        paramsMap["stageflag"] = "2"

        // Requests 10 entries for the page named above.
        paramsMap["page_size"] = "10"
        paramsMap["device"] = "android"

        paramsMap["app_ver"] = "1.4.6"
        paramsMap["os_ver"] = Build.VERSION.RELEASE
        // Screen size as width*height, for example 1080*2400.
        paramsMap["resolution"] = "${AppScreenSize.SCREEN_WIDTH}*${AppScreenSize.SCREEN_HEIGHT}"
        paramsMap["deviceNo"] = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )

        paramsMap["country"] = resources.configuration.locale.country
        paramsMap["lang"] = resources.configuration.locale.language
        paramsMap["app_id"] = "YOUR_APP_ID"
        paramsMap["installTime"] = "${System.currentTimeMillis() / 1000}"

        paramsMap["resolution_e"] =
            "${AppScreenSize.SCREEN_WIDTH}*${AppScreenSize.SCREEN_HEIGHT}"
        // Milliseconds, unlike the second-based install times.
        paramsMap["token"] = "${System.currentTimeMillis()}"
        paramsMap["idfa"] = ""
        paramsMap["simcard"] = "1"

        paramsMap["brand"] = Build.BRAND
        paramsMap["model"] = Build.MODEL
        paramsMap["title"] = Build.MODEL

        paramsMap["vp"] = "0"

        for ((key, value) in paramsMap) {
            formBuilder.add(key, value)
        }

        // The URL is the category base plus the bean's api_value and a trailing slash; for
        // example, api_value abc gives base + "abc/".
        val url = StringBuilder(ProServer.categoryBaseUrl).append(mPlaylistBean?.api_value).append("/")
        val requestBuilder = Request.Builder().url(url.toString())
            .post(formBuilder.build())
        // Removing first ensures the request carries exactly one User-Agent, the Dalvik-style one
        // built from the device's release, model and build id.
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader(
            "User-Agent",
            "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"
        )

        val request = requestBuilder.build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            // A network error hides the loading overlay and shows the load-error toast; nothing is
            // added to the grid.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingLayout.root.visibility = View.GONE
                    toast(getString(R.string.top_load_error))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body at once on OkHttp's thread.
                val responseBody = response.body?.string()
                var homeData: HomeProCategoryBean? = null
                try {
                    // A body that is not valid JSON is ignored, which leaves homeData null.
                    homeData = CommonUtils.getGson().fromJson(responseBody, HomeProCategoryBean::class.java)
                } catch (e: Exception) {
                }
                runOnUiThread {
                    addChildAdapters(homeData)
                }
            }


        })
    }


    /**
     * Never clears the adapter, so each loaded page extends the list below the earlier ones.
     */
    fun addChildAdapters(
        bean: HomeProCategoryBean?
    ) {

        LogggUtil.d(TAG, "add child list data now!!!!!")
        binding.loadingLayout.root.visibility = View.GONE
        // A body that did not parse is reported as a failed load.
        if (bean == null) toast(getString(R.string.top_load_error))

        // Each recommended playlist gets its own Section with one item, so three entries append
        // three sections; index counts positions within this page only.
        bean?.data?.recommendPlaylist?.forEachIndexed { index, data ->
            val section = Section()

            val playlistBean = data.toPlaylistBean()
            // A tap opens the playlist's videos; a null id or title is passed as an empty string.
            val itemCategoryList = HomeCategorylistBeanItem(
                this@ProGenresPlaylistAct, playlistBean,
                index
            ) { _ ->
                //onclick
                ProVideoListAct.startActivity(
                    this@ProGenresPlaylistAct,
                    playlistBean.playlistId ?: "",
                    playlistBean.title ?: "",
                    playlistBean.thumbnail
                )
            }
            section.add(itemCategoryList)

            groupieAdapter?.add(section)
        }

        // newmodulePlaylist is used only when recommendPlaylist is absent; a present but empty
        // recommendPlaylist adds nothing and skips this branch.
        if (bean?.data?.recommendPlaylist == null) {
            bean?.data?.newmodulePlaylist?.forEachIndexed { index, data ->
                val section = Section()

                val playlistBean = data.toPlaylistBean()

                val itemCategoryList = HomeCategorylistBeanItem(
                    this@ProGenresPlaylistAct,
                    playlistBean,
                    index
                ) { _ ->
                    //onclick
                    ProVideoListAct.startActivity(
                        this@ProGenresPlaylistAct,
                        playlistBean.playlistId ?: "",
                        playlistBean.title ?: "",
                        playlistBean.thumbnail
                    )
                }
                section.add(itemCategoryList)

                groupieAdapter?.add(section)
            }
        }
    }


    companion object {
        /**
         * Starts the screen, then shows an interstitial over the activity found from context;
         * findAct must return non-null, or the call throws.
         */
        fun startActivity(context: FragmentActivity, playlistBean: PlaylistBean) {
            val intent = Intent(context, ProGenresPlaylistAct::class.java)
            intent.putExtra("PlaylistBean", playlistBean)
            context.startActivity(intent)

            AdmobInterstitialAdSingle.show(false, CommonUtils.findAct(context)!!)
        }
    }
}
