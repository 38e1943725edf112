/*
 * Builds a paged home screen from a server feed. initView sets up a six-span grid with a Groupie
 * adapter and a scroll listener, then requestHomeData posts a form of device and paging fields and
 * parses the JSON reply on a worker thread. The parsed root is handed back to the UI thread, where
 * addChildAdapters turns each item list into a titled Section of at most nine cards, chosen by
 * dataType. mCurrentPage is shared state: the scroll listener sets it before each further request,
 * and each reply appends its page's sections to the same adapter.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.adscore.admob_ad.AdmobInterstitialAdSingle
import com.ixlano.freetunes.musicplayer.base.BaseVMFragment
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.databinding.FragmentHomeProBinding
import com.ixlano.freetunes.musicplayer.extensions.toast
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomePlaylistBeanItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeTopTitleItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeVideoItem
import com.ixlano.freetunes.musicplayer.main.AppScreenSize
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProRootBean
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
import com.xmuisc.freetunes.musicplayer.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import java.io.IOException
import java.util.LinkedHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HomeProFragment : BaseVMFragment<FragmentHomeProBinding>(FragmentHomeProBinding::inflate) {

    /**
     * Kept so addChildAdapters can append sections after asynchronous replies; it stays null until
     * initView runs, and the safe calls then add nothing.
     */
    var groupieAdapter: GroupieAdapter? = null
    val TAG = "HomeProFragment"

    override fun initView() {
        val adapter = GroupieAdapter()
        groupieAdapter = adapter
        // Six spans let each item pick its own width through spanSizeLookup; the manager is built
        // with the same count so item widths match the grid.
        adapter.spanCount = 6
        val manager = GridLayoutManager(requireActivity(), adapter.spanCount)
        manager.spanSizeLookup = adapter.spanSizeLookup
        _binding!!.rvContent.layoutManager = manager
        _binding!!.rvContent.adapter = adapter
        // The listener calls requestHomeData with the next page number as the list nears its end;
        // the first page is fetched right away below.
        _binding!!.rvContent.addOnScrollListener(HomeProScrollListener(manager, this))
        requestHomeData()
    }

    /**
     * Sent as the "page" field; starts at 1 and is overwritten by HomeProScrollListener.onLoadMore
     * before each further request.
     */
    var mCurrentPage = 1
    @SuppressLint("HardwareIds")
    fun requestHomeData() {
        // A new client is built on each call, so requests for different pages run independently
        // and their replies may arrive in any order.
        val okHttpClient = OkHttpClient()
        val builder = FormBody.Builder()
        val context: Context = requireActivity()
        // LinkedHashMap keeps insertion order, so the form fields are sent in the order written
        // below.
        val hashMap = LinkedHashMap<String, String>()
        hashMap["prefer"] = "en"
        // Whole seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000"; installTime
        // below uses the same conversion, while token keeps milliseconds.
        hashMap["installTime_server"] = (System.currentTimeMillis() / 1000).toString()
        hashMap["appid"] = "72"
        hashMap["page"] = "$mCurrentPage"
        hashMap["stageflag"] = "2"
        hashMap["page_size"] = "10"
        hashMap["device"] = "android"
        hashMap["app_ver"] = "1.4.6"
        hashMap["os_ver"] = Build.VERSION.RELEASE
        // Width and height joined by an asterisk, e.g. 1080 and 2340 give "1080*2340".
        hashMap["resolution"] =
            AppScreenSize.SCREEN_WIDTH.toString() + "*" + AppScreenSize.SCREEN_HEIGHT
        hashMap["deviceNo"] = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Country and language codes of the current configuration locale, e.g. "US" and "en".
        hashMap["country"] = context.resources.configuration.locale.country
        hashMap["lang"] = context.resources.configuration.locale.language
        hashMap["app_id"] = "72"
        hashMap["installTime"] = (System.currentTimeMillis() / 1000).toString()
        hashMap["resolution_e"] =
            AppScreenSize.SCREEN_WIDTH.toString() + "*" + AppScreenSize.SCREEN_HEIGHT
        hashMap["token"] = System.currentTimeMillis().toString()
        hashMap["idfa"] = ""
        hashMap["simcard"] = "1"
        hashMap["brand"] = Build.BRAND
        hashMap["model"] = Build.MODEL
        hashMap["title"] = Build.MODEL
        hashMap["vp"] = "0"

        // Each map entry becomes one URL-encoded field of the POST body.
        for ((key, value) in hashMap) {
            builder.add(key, value)
        }

        // removeHeader runs before addHeader so the request carries a single User-Agent built from
        // the OS release, model and build id.
        val request =
            Request.Builder().url(ProServer.homeUrl)
                .post(builder.build())
                .removeHeader("User-Agent")
                .addHeader("User-Agent",
                    "Dalvik/2.1.0 " + "(Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")")
                .build()

        // enqueue runs the call on OkHttp's worker threads, so both callbacks switch to the UI
        // thread before touching views.
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // A failed call after detach is ignored; otherwise the loading overlay is hidden
                // and an error toast shown, with isAdded checked again because the posted block
                // runs later.
                if (!isAdded) {
                    return
                }
                requireActivity().runOnUiThread {
                    _binding?.loadingLayout?.root?.visibility = View.GONE
                    if (isAdded) activity?.toast(getString(R.string.top_load_error))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body on the worker thread, so the download and the
                // parsing below stay off the UI thread.
                val responseStr = response.body!!.string()
                // Holds the parsed root, which stays null when the JSON does not parse;
                // addChildAdapters then adds nothing and reports a failed load.
                var rootBean: HomeProRootBean? = null
                try {
                    rootBean = CommonUtils.getGson()
                        .fromJson(responseStr, HomeProRootBean::class.java)
                } catch (e: Exception) {
                }

                // The request may finish after the fragment is detached, and requireActivity()
                // would then throw, so the result is dropped; the check is made again when the
                // posted block runs, as the user may leave in between.
                if (!isAdded) {
                    return
                }
                requireActivity().runOnUiThread { if (isAdded) addChildAdapters(rootBean) }

            }
        })
    }

    /**
     * Runs on the UI thread with one parsed page: hides the loading overlay, then maps each
     * itemList entry to a section by dataType, "1" for videos, "2" for server playlists and "3"
     * for category playlists. Entries with any other dataType are skipped.
     */
    fun addChildAdapters(rootBean: HomeProRootBean?) {

        LogggUtil.d(TAG, "add child list data now!!!!!")
        _binding?.loadingLayout?.root?.visibility = View.GONE
        // A null root or a missing itemList adds no sections; a null root is a failed load.
        if (rootBean == null) activity?.toast(getString(R.string.top_load_error))
        if( rootBean == null || rootBean.itemList == null){
            return
        }
        for (itemListBean in rootBean.itemList) {

            if( "1" == itemListBean.dataType){

                val section = Section(   HomeTopTitleItem(requireActivity(), itemListBean.name)
                    {
                        // The title tap opens the full list with the first item's cover; an empty
                        // dataList makes index 0 throw, which leaves coverUrl empty.
                        var coverUrl: String? = ""
                        try {
                            coverUrl = itemListBean.dataList[0].cover
                        }catch (ex:Exception){
                            //nothing
                        }
                        ProVideoListAct.startActivity(requireActivity(), itemListBean.openModeValue, itemListBean.name, coverUrl)
                    }
                )
                var musicList = mutableListOf<MusicBean>()
                for (dataItem in itemListBean.dataList) {
                    val musicBean = MusicBean()
                    musicBean.title = dataItem.name
                    musicBean.thumbnail = dataItem.cover
                    musicBean.video_id = dataItem.youtube_id
                    // youtube_id is preferred; yid is used only when it is null or empty, since
                    // TextUtils.isEmpty treats both alike.
                    if( TextUtils.isEmpty(dataItem.youtube_id)){
                        musicBean.video_id = dataItem.yid
                    }
                    // This replaces the cover set above, so the card thumbnail always comes from
                    // thumbnailBaseUrl plus the video id and "/hqdefault.jpg".
                    musicBean.thumbnail = ProServer.thumbnailBaseUrl + musicBean.video_id +  "/hqdefault.jpg"
                    musicList.add(musicBean)
                }
                // Keeps the first nine items, e.g. 12 items become indices 0 to 8; lists of nine
                // or fewer stay as they are.
                if( musicList.size >= 9){
                    musicList =  musicList.subList(0,9)
                }
                for (idx in musicList.indices) {
                    section.add(
                        HomeVideoItem(
                            requireActivity(),
                            musicList[idx],
                            idx
                        ) {
                            // A tap on any card queues every card shown in this section, at most
                            // nine, then starts playback at the tapped one.
                            QueueSingleton.getInstance(QueueType.YT).setQueueList(musicList)
                            YTPlayerUtils.startAndPlayNew(requireActivity(), musicList[idx])
                        })
                }

                // Sections are appended, so each loaded page adds below the earlier ones.
                groupieAdapter?.add(section)
            }


            if( "2" == itemListBean.dataType){
                val section = Section(   HomeTopTitleItem(requireActivity(), itemListBean.name)
                {
                    // A secname of "charts_playlists" opens ProTopChartsPlaylistAct with the whole
                    // item list passed as the extra "ProHomeItemData"; any other secname opens
                    // ProPlaylistAct.
                    if( "charts_playlists" == itemListBean.secname)
                    {
                        val context: Context = requireActivity()
                        val intent = Intent(context,ProTopChartsPlaylistAct::class.java)
                        intent.putExtra("ProHomeItemData", itemListBean)
                        context.startActivity(intent)
                        AdmobInterstitialAdSingle.show(false, CommonUtils.findAct(context)!!)
                    }else{
                        ProPlaylistAct.startActivity(requireActivity() , itemListBean)
                    }
                }
                )
                var playlist = mutableListOf<PlaylistBean>()
                for( dataItem in itemListBean.dataList){
                    val item = PlaylistBean()
                    // Marks these as server playlists; the card tap below opens ProVideoListAct
                    // with the playlist id and title, using empty strings when either is null.
                    item.folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER
                    item.playlistId = dataItem.id
                    item.title = dataItem.name
                    item.thumbnail = dataItem.cover
                    item.create_date = dataItem.createTime
                    item.views = dataItem.playCnts
                    item.description = dataItem.desc
                    playlist.add(item)
                }
                // Same nine-item cap as the video section.
                if( playlist.size >= 9){
                    playlist =  playlist.subList(0,9)
                }
                for (idx in playlist.indices) {
                    section.add(
                        HomePlaylistBeanItem(
                            requireActivity(),
                            playlist[idx],
                            idx
                        ) {
                            ProVideoListAct.startActivity(
                                requireActivity(),
                                playlist[idx].playlistId ?: "",
                                playlist[idx].title ?: "",
                                playlist[idx].thumbnail
                            )
                        })
                }

                groupieAdapter?.add(section)
            }

            if( "3" == itemListBean.dataType){
                val section = Section(   HomeTopTitleItem(requireActivity(), itemListBean.name)
                {
                    ProPlaylistAct.startActivity(requireActivity() , itemListBean)
                }
                )
                var playlist = mutableListOf<PlaylistBean>()
                for( dataItem in itemListBean.dataList){
                    val item = PlaylistBean()
                    // Category entries carry api_value, playlist_key and module_key instead of an
                    // id, and ProGenresPlaylistAct receives the whole PlaylistBean on tap.
                    item.folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER_CATEGORY
                    item.title = dataItem.name
                    item.thumbnail = dataItem.cover

                    item.api_value = dataItem.api_value
                    item.playlist_key = dataItem.playlist_key
                    item.module_key = dataItem.module_key

                    playlist.add(item)
                }
                if( playlist.size >= 9){
                    playlist =  playlist.subList(0,9)
                }
                for (idx in playlist.indices) {
                    section.add(
                        HomePlaylistBeanItem(
                            requireActivity(),
                            playlist[idx],
                            idx
                        ) {
                            ProGenresPlaylistAct.startActivity(requireActivity() , playlist[idx])
                        })
                }

                groupieAdapter?.add(section)

            }

        }

    }

}
