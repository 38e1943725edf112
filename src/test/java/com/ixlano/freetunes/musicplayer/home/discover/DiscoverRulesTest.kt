/*
 * Checks three conversion rules without a screen. DiscoverBean's update_time setter turns a stored
 * value into display text. DisBannerAdapter rewrites sized thumbnail URLs when it binds a banner.
 * YTPlaylistRepo.parseVideoList turns a renderer JSON array into MusicBean rows and records the
 * next page token.
 */
package com.ixlano.freetunes.musicplayer.home.discover

import android.view.LayoutInflater
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.data.remote.YTPlaylistRemoteDataSource
import com.ixlano.freetunes.musicplayer.data.remote.YTPlaylistService
import com.ixlano.freetunes.musicplayer.data.repository.YTPlaylistRepo
import com.ixlano.freetunes.musicplayer.home.discover.adapter.banner.DisBannerAdapter
import com.ixlano.freetunes.musicplayer.home.discover.adapter.banner.DisBannerHolder
import com.xmuisc.freetunes.musicplayer.R
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscoverRulesTest {

    /** "<kind>:<start>:<end>" reads as the weekly-update text with both dates; other forms as stored. */
    @Test
    fun updateTimeText() {
        // The setter converts the stored string, so reading update_time back returns the display
        // text.
        fun shown(stored: String) = DiscoverBean().apply { update_time = stored }.update_time
        // Worked case: "weekly:20240105:20240111" splits into 20240105 and 20240111, and each is
        // shown as yyyy/MM/dd with "--" between them.
        assertEquals("Weekly update: 2024/01/05--2024/01/11", shown("weekly:20240105:20240111"))
        // When the parts are not eight-digit dates, the prefix is still added but the text comes
        // out as "2024-0111" instead of two formatted dates.
        assertEquals("Weekly update: 2024-0111", shown("weekly:2024:0111"))
        // A value without the colon form is shown exactly as stored.
        assertEquals("20240111", shown("20240111"))
    }

    /** The banner asks for its own size after the last '=' and keeps it on the bean; other URLs stay. */
    @Test
    fun bannerThumbnailRewrite() {
        val app = RuntimeEnvironment.getApplication()
        // Everything after the last '=' in this URL, "w1440-h600-p", is replaced on bind by
        // "w720-h405-p-l90-rj".
        val sized = MusicBean(title = "a", thumbnail = "http://img/x=w1440-h600-p")
        val plain = MusicBean(title = "b", thumbnail = "http://img/y.jpg")
        val adapter = DisBannerAdapter(app, "week", mutableListOf(sized, plain))
        for (i in 0..1) {
            val holder = DisBannerHolder(LayoutInflater.from(app).inflate(R.layout.dis_banner_image_layout, null))
            // Each position is bound through a freshly inflated holder. The rewritten URL is
            // written back into the bean, which is what the assertions read.
            adapter.onBindView(holder, null, i, 2)
        }
        assertEquals("http://img/x=w720-h405-p-l90-rj", sized.thumbnail)
        // A URL without '=' is left unchanged.
        assertEquals("http://img/y.jpg", plain.thumbnail)
    }

    /** Each playlist row has only its own fields; the last element's continuation (or its absence) is the next token. */
    @Test
    fun playlistPageRows() {
        // Every method of the proxy service returns null, so only the JSON passed to
        // parseVideoList is parsed, and nothing is fetched.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YTPlaylistService::class.java)) { _, _, _ -> null }
        val repo = YTPlaylistRepo(YTPlaylistRemoteDataSource(service as YTPlaylistService))
        // Worked case: lengthText 1:02:05 becomes 3600+120+5 = 3725 seconds. The last thumbnail
        // URL loses its "?sqp=x" query, and the artist is the first run of shortBylineText.
        val full = """{"playlistVideoRenderer":{"videoId":"v1","title":{"simpleText":"One"},"lengthText":{"simpleText":"1:02:05"},
            "thumbnail":{"thumbnails":[{"url":"s"},{"url":"http://i/v1.jpg?sqp=x"}]},"shortBylineText":{"runs":[{"text":"Band"}]}}}"""
        // A renderer with only videoId gives null title, artist and thumbnail, and a duration of
        // 0.
        val bare = """{"playlistVideoRenderer":{"videoId":"v2"}}"""
        // A continuation item adds no row. Its token becomes the next page token when it is the
        // last element.
        val more = """{"continuationItemRenderer":{"continuationEndpoint":{"continuationCommand":{"token":"T2"}}}}"""
        val rows = repo.parseVideoList(JSONArray("[$full,$bare,$more]"))
        assertEquals(listOf(MusicBean("v1", "One", "Band", "http://i/v1.jpg", "", 3725), MusicBean("v2", null, null, null, "", 0)), rows)
        assertEquals("T2", repo.pageInfoBean.nextPageToken)
        // With the continuation no longer last, the token becomes "PAGE_END".
        repo.parseVideoList(JSONArray("[$more,$bare]"))
        assertEquals("PAGE_END", repo.pageInfoBean.nextPageToken)
    }
}
