/*
 * Fetches and lists the videos of one feed playlist whose id, title and cover arrive as intent
 * extras from startActivity. requestVideoList posts the id to ProServer.playlistUrl, and the
 * answer is parsed on OkHttp's thread. addVideos then runs on the main thread: it turns the first
 * item list's data into MusicBeans kept in musicList, with one ProVideoTitleItem per bean offering
 * play, download and more actions. Playing sets the YT queue to musicList before starting the
 * tapped video. The more button is made visible once videos and a playlist id exist, and
 * savePlaylist stores the playlist as a pro folder through FolderViewModel.
 */
package com.ixlano.freetunes.musicplayer.pro

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.databinding.ActivityProVideoListBinding
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog
import com.ixlano.freetunes.musicplayer.download.VideoDownloadUtils
import com.ixlano.freetunes.musicplayer.extensions.toast
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.ProVideoTitleItem
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProRootBean
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType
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
 * The videos of one feed-server playlist as ranked rows; the title bar's "more" saves the playlist
 * as a "pro" folder, which the Me tab opens here again.
 */
@AndroidEntryPoint
class ProVideoListAct : Hilt_ProVideoListAct<ActivityProVideoListBinding>() {

    val TAG = "ProVideoListAct"

    val groupieAdapter = GroupieAdapter()

    /**
     * Filled by addVideos and read by every row's play action and by savePlaylist, whose count
     * comes from its size.
     */
    val musicList = mutableListOf<MusicBean>()

    private val mFolderViewModel: FolderViewModel by viewModels()

    /**
     * These three come from the intent extras and stay null when an extra is missing.
     */
    var playlistId: String? = null
    var playlistTitle: String? = null
    var cover: String? = null

    override fun getViewBinding(): ActivityProVideoListBinding {
        return ActivityProVideoListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        playlistId = intent.getStringExtra("playlistId")
        playlistTitle = intent.getStringExtra("title")
        cover = intent.getStringExtra("cover")

        binding.commonTitleBar.tvCenterTitle.text = playlistTitle
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        binding.commonTitleBar.rlMore.setOnClickListener { savePlaylist() }

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = groupieAdapter

        requestVideoList()
    }

    fun requestVideoList() {
        // A null id is posted as an empty playlist_id.
        val body = FormBody.Builder().add("playlist_id", playlistId ?: "").build()
        val request = Request.Builder().url(ProServer.playlistUrl).post(body).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingLayout.root.visibility = View.GONE
                    toast(getString(R.string.top_load_error))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseStr = response.body?.string()
                var rootBean: HomeProRootBean? = null
                try {
                    rootBean = CommonUtils.getGson().fromJson(responseStr, HomeProRootBean::class.java)
                } catch (e: Exception) {
                }
                // Gson gives null for a null body, and parse errors are caught, so addVideos may
                // get null.
                runOnUiThread { addVideos(rootBean) }
            }
        })
    }

    fun addVideos(rootBean: HomeProRootBean?) {
        LogggUtil.d(TAG, "add video list now")
        binding.loadingLayout.root.visibility = View.GONE
        // A null answer shows the load error. An answer without a first item list or its dataList
        // returns on the next line without a toast, after the loading cover is hidden.
        if (rootBean == null) toast(getString(R.string.top_load_error))
        val dataList = rootBean?.itemList?.firstOrNull()?.dataList ?: return
        for (dataItem in dataList) {
            val musicBean = MusicBean()
            musicBean.title = dataItem.name
            musicBean.sub_title = dataItem.artist_name
            musicBean.video_id = dataItem.youtube_id
            // TextUtils.isEmpty treats null and "" alike, so either falls back to yid.
            if (TextUtils.isEmpty(dataItem.youtube_id)) {
                musicBean.video_id = dataItem.yid
            }
            // For video id abc, the thumbnail is thumbnailBaseUrl + "abc/hqdefault.jpg".
            musicBean.thumbnail = ProServer.thumbnailBaseUrl + musicBean.video_id + "/hqdefault.jpg"
            // A length of "215" gives 215; null, or text such as "3:35", gives 0.
            musicBean.duration = dataItem.length?.toIntOrNull() ?: 0
            musicList.add(musicBean)
        }
        val section = Section()
        // Each row's lambdas capture that row's bean, so a tap plays, downloads or opens the
        // dialog for that row's video.
        for (idx in musicList.indices) {
            val bean = musicList[idx]
            section.add(ProVideoTitleItem(this, bean, {
                // The queue is replaced at tap time, just before the tapped bean starts.
                QueueSingleton.getInstance(QueueType.YT).setQueueList(musicList)
                YTPlayerUtils.startAndPlayNew(this, bean)
            }, {
                VideoDownloadUtils.startDownload(this, bean)
            }, {
                BottomVideoMoreDialog.newInstance(bean).show(supportFragmentManager, "more")
            }))
        }
        groupieAdapter.add(section)
        // Both a non-empty list and a non-empty id are needed, since savePlaylist stores the id
        // and the list's size.
        if (musicList.isNotEmpty() && !TextUtils.isEmpty(playlistId)) {
            binding.commonTitleBar.rlMore.visibility = View.VISIBLE
        }
    }

    fun savePlaylist() {
        val bean = PlaylistBean()
        bean.folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER
        bean.playlistId = playlistId
        bean.title = playlistTitle ?: ""
        // Without a cover extra, the first video's thumbnail is used, or "" when there are no
        // videos.
        bean.thumbnail = if (TextUtils.isEmpty(cover)) musicList.firstOrNull()?.thumbnail ?: "" else cover
        // Both fields get the video count as text, e.g. "25" for 25 videos.
        bean.views = musicList.size.toString()
        bean.count = musicList.size.toString()
        mFolderViewModel.createOnlineFolderPro(bean)
        // The toast follows the call at once, without waiting for any result from the view model.
        toast(getString(R.string.top_saved))
    }

    companion object {
        fun startActivity(context: Context, playlistId: String?, title: String?, cover: String?) {
            val intent = Intent(context, ProVideoListAct::class.java)
            intent.putExtra("playlistId", playlistId)
            intent.putExtra("title", title)
            intent.putExtra("cover", cover)
            context.startActivity(intent)
        }
    }
}
