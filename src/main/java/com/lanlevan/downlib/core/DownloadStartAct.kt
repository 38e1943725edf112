/*
 * Opens a download dialog for one video whose id arrives in the launching intent, closing itself
 * once the dialog is dismissed or loading fails. onCreate builds a watch URL, fetches StreamInfo
 * on an IO thread and handles the result on the main thread. That handler filters and
 * de-duplicates the video streams, picks a default stream index from the resolution and format
 * preferences and the network's metered state, and hands everything to DownloadDialog. The
 * subscription is kept in currentWorker so that onDestroy can dispose it if the activity closes
 * before the fetch ends.
 */
package com.lanlevan.downlib.core

import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.app.adscore.analytics.FirebaseEventUtils
import com.lanlevan.downlib.DownloadToastUtils
import com.lanlevan.downlib.ExtractorHelper
import com.lanlevan.downlib.InfoCache
import com.lanlevan.downlib.ListHelper
import com.lanlevan.downlib.core.ui.DownloadDialog
import com.xmuisc.freetunes.musicplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import org.schabi.newpipe.extractor.InfoItem
import org.schabi.newpipe.extractor.MediaFormat
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.VideoStream

class DownloadStartAct : AppCompatActivity() {
    val TAG = "DownloadingAct"

    /**
     * Read from the intent extras; an empty or missing id makes onCreate finish at once without
     * fetching.
     */
    private var video_id: String? = null
    private var video_thumbnail: String? = null

    /**
     * Stays -1 until a result arrives, and is still -1 afterwards when no video stream survives
     * filtering.
     */
    private var selectedVideoStreamIndex = -1
    private var currentInfo: StreamInfo? = null
    /**
     * Set after subscribe so onDestroy can cancel a fetch that is still running; null when no id
     * was given.
     */
    private var currentWorker: ConsumerSingleObserver<StreamInfo>? = null

    /**
     * Holds the filtered, de-duplicated and sorted list that is also passed to the dialog.
     */
    private var sortedVideoStreams: List<VideoStream?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloading)

        if (intent != null) {
            video_id = intent.getStringExtra("video_id")
            video_thumbnail = intent.getStringExtra("video_thumbnail")
        }

        if (!TextUtils.isEmpty(video_id)) {
            // For example, id "abc" gives DownloadConfig.youtubeUrl followed by "/watch?v=abc".
            val url = "${DownloadConfig.youtubeUrl}/watch?v=$video_id"
            val type = InfoItem.InfoType.STREAM
            // Nothing runs until subscribe below; the blocking extraction then runs on an IO
            // thread, and a successful result is stored in the cache under the same service id 0,
            // url and type whose key is removed just below.
            val single = Single.fromCallable<StreamInfo> { StreamInfo.getInfo(NewPipe.getService(0), url) }
                .doOnSuccess { info -> ExtractorHelper.CACHE.putInfo(0, url, info, type) }
            // Always load fresh data: drop any cached entry for this url
            synchronized(InfoCache.LRU_CACHE) {
                InfoCache.LRU_CACHE.remove(InfoCache.keyOf(0, url, type))
            }

            // Runs on the main thread because of observeOn, so it can read preferences and show
            // the dialog directly.
            val observer = ConsumerSingleObserver<StreamInfo>(Consumer<StreamInfo> { info ->
                    currentInfo = info
                    if (info != null) {
                        val videoStreams = info.videoStreams
                        val videoOnlyStreams = currentInfo!!.videoOnlyStreams
                        val showHigherResolutions = PreferenceManager.getDefaultSharedPreferences(this)
                            .getBoolean(getString(R.string.show_higher_resolutions_key), false)
                        val preferredFormat = ListHelper.getDefaultFormat(
                            this,
                            R.string.default_video_format_key,
                            R.string.default_video_format_value
                        )
                        val resolutionComparator = Comparator<VideoStream> { first, second ->
                            ListHelper.compareVideoStreamResolution(first.resolution, second.resolution)
                        }

                        // Video-only streams are added before muxed ones, which decides which
                        // stream wins a resolution in the first de-duplication loop.
                        val sortedVideoStreams = ArrayList<VideoStream>()
                        val highResolutions = ListHelper.HIGH_RESOLUTION_LIST
                        if (videoOnlyStreams != null) {
                            for (stream in videoOnlyStreams) {
                                // Resolutions listed in HIGH_RESOLUTION_LIST are skipped unless
                                // the show-higher-resolutions preference is on.
                                if (!showHigherResolutions && highResolutions.contains(stream.resolution)) {
                                    continue
                                }
                                sortedVideoStreams.add(stream)
                            }
                        }
                        if (videoStreams != null) {
                            for (stream in videoStreams) {
                                if (!showHigherResolutions && highResolutions.contains(stream.resolution)) {
                                    continue
                                }
                                sortedVideoStreams.add(stream)
                            }
                        }

                        // Keep one stream per resolution, preferring the default format
                        val streamsByResolution = HashMap<String, VideoStream>()
                        // Later entries overwrite earlier ones, so a muxed stream replaces a
                        // video-only stream of the same resolution; e.g. video-only 720p MPEG_4
                        // then muxed 720p WEBM leaves WEBM here, and with MPEG_4 preferred the
                        // next loop puts MPEG_4 back.
                        for (stream in sortedVideoStreams) {
                            streamsByResolution[stream.resolution] = stream
                        }
                        for (stream in sortedVideoStreams) {
                            if (stream.format == preferredFormat) {
                                streamsByResolution[stream.resolution] = stream
                            }
                        }
                        sortedVideoStreams.clear()
                        sortedVideoStreams.addAll(streamsByResolution.values)
                        // Sorted by the reverse of ListHelper.compareVideoStreamResolution, since
                        // HashMap values come back in no fixed order.
                        Collections.sort(sortedVideoStreams, resolutionComparator.reversed())
                        this.sortedVideoStreams = sortedVideoStreams

                        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                        // Used only when no preferences object is returned; otherwise the saved
                        // default resolution replaces it.
                        var selectedResolution: String? = getString(R.string.best_resolution_key)
                        if (prefs != null) {
                            selectedResolution = prefs.getString(
                                getString(R.string.default_resolution_key),
                                getString(R.string.default_resolution_value)
                            )
                        }

                        val cm = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
                        var unmeteredSelectedResolution: String? = null
                        // Without an active network the metered check is skipped and only the
                        // default resolution applies.
                        if (cm?.activeNetworkInfo != null) {
                            if (cm.isActiveNetworkMetered) {
                                unmeteredSelectedResolution = PreferenceManager.getDefaultSharedPreferences(
                                    this
                                ).getString(
                                    getString(R.string.limit_mobile_data_usage_key),
                                    getString(R.string.limit_data_usage_none_key)
                                )
                                // The "none" limit means no cap, so it is turned back into null
                                // and the default resolution stays.
                                if (getString(R.string.limit_data_usage_none_key).equals(unmeteredSelectedResolution)) {
                                    unmeteredSelectedResolution = null
                                }
                            }
                        }

                        // On a metered network the data usage limit replaces the default resolution when it is not higher
                        if (unmeteredSelectedResolution != null) {
                            // A "best" selection is always replaced by the limit; otherwise the
                            // limit is used when the comparison gives 0 or less.
                            if (selectedResolution.equals(getString(R.string.best_resolution_key))
                                || ListHelper.compareVideoStreamResolution(
                                    unmeteredSelectedResolution,
                                    selectedResolution
                                ) < 1
                            ) {
                                selectedResolution = unmeteredSelectedResolution
                            }
                        }

                        val defaultFormat = ListHelper.getDefaultFormat(
                            this,
                            R.string.default_video_format_key,
                            R.string.default_video_format_value
                        )
                        val bestResolutionKey = getString(R.string.best_resolution_key)

                        var autoDefaultStreamIndex = -1
                        if (sortedVideoStreams.isNotEmpty()) {
                            Collections.sort(sortedVideoStreams, resolutionComparator.reversed())
                            if (!selectedResolution.equals(bestResolutionKey)) {
                                // Drops a frame-rate suffix so "1080p60" matches "1080p" in the
                                // looser checks.
                                val preferredNoSuffix = selectedResolution!!.replace("p\\d+$".toRegex(), "p")
                                var fallbackDefault = -1
                                var fallbackMatchIndex = -1
                                var matchDefaultIndex = -1
                                var matchIndex = -1
                                var fallbackIndex = -1
                                for (i in sortedVideoStreams.indices) {

                                    // When defaultFormat is null this is null too, so every format
                                    // check below compares null with null and passes for each
                                    // stream.
                                    val sortedRawFormat: MediaFormat? = if (defaultFormat == null) null else sortedVideoStreams[i].format
                                    val sortedRawResolution: String = sortedVideoStreams[i].resolution
                                    val sortedResolution = sortedRawResolution.replace("p\\d+$".toRegex(), "p")

                                    // Each exact-or-equivalent pair feeds one index; the
                                    // format-aware ones are overwritten on every hit, so they end
                                    // at the last match.
                                    val isExactDefaultFormatAndResolution: Boolean = (
                                            sortedRawFormat == defaultFormat && sortedRawResolution.equals(
                                        selectedResolution
                                    )
                                            )

                                    val isEquivalentDefaultFormatAndResolution: Boolean = sortedRawFormat == defaultFormat && sortedResolution.equals(
                                        preferredNoSuffix
                                    )

                                    // Guarded by its own -1 check, so it records only the first
                                    // index with the exact resolution in any format.
                                    val isExactResolution: Boolean = matchDefaultIndex == -1 && sortedRawResolution.equals(
                                        selectedResolution
                                    )

                                    val isEquivalentResolution: Boolean = matchIndex == -1 && sortedResolution.equals(
                                        preferredNoSuffix
                                    )

                                    // Records only the first stream whose
                                    // compareVideoStreamResolution against the stripped preference
                                    // is below 0.
                                    val isNextHigherResolution = fallbackIndex == -1 && ListHelper.compareVideoStreamResolution(
                                        sortedResolution,
                                        preferredNoSuffix
                                    ) < 0
                                    if (isExactDefaultFormatAndResolution) {
                                        fallbackDefault = i
                                    }
                                    if (isEquivalentDefaultFormatAndResolution) {
                                        fallbackMatchIndex = i
                                    }
                                    if (isExactResolution) {
                                        matchDefaultIndex = i
                                    }
                                    if (isEquivalentResolution) {
                                        matchIndex = i
                                    }
                                    if (isNextHigherResolution) {
                                        fallbackIndex = i
                                    }
                                }
                                // Priority: exact format and resolution, then format with stripped
                                // resolution, then exact resolution, then stripped resolution,
                                // then the fallback. E.g. preference "720p60" over ["1080p",
                                // "720p"] both in the default format: no exact match, stripped
                                // "720p" matches index 1, so 1 is chosen.
                                autoDefaultStreamIndex = when {
                                    fallbackDefault != -1 -> {
                                        fallbackDefault
                                    }
                                    fallbackMatchIndex != -1 -> {
                                        fallbackMatchIndex
                                    }
                                    matchDefaultIndex != -1 -> {
                                        matchDefaultIndex
                                    }
                                    matchIndex != -1 -> {
                                        matchIndex
                                    }
                                    else -> {
                                        fallbackIndex
                                    }
                                }
                                // When nothing matches, the first stream in the sorted order is
                                // used.
                                if (autoDefaultStreamIndex == -1) {
                                    autoDefaultStreamIndex = 0
                                }
                            } else {
                                // The "best" key always selects index 0, the head of the sorted
                                // list.
                                autoDefaultStreamIndex = 0
                            }
                        }

                        selectedVideoStreamIndex = autoDefaultStreamIndex
                        try {
                            val dialog = DownloadDialog.newInstance(currentInfo)
                            // Either dialog outcome closes this activity, which exists only to
                            // host the dialog.
                            dialog.mIDownloadCallBack = object : IDownloadCallBack{
                                override fun onBack() {
                                    finish()
                                }

                                override fun onOkay() {
                                    finish()
                                }

                            }
                            // The dialog gets the same list the index was computed against, so the
                            // index lines up with its entries.
                            dialog.setVideoStreams(sortedVideoStreams)
                            dialog.setAudioStreams(currentInfo!!.audioStreams)
                            // With an empty stream list this passes -1.
                            dialog.setSelectedVideoStream(selectedVideoStreamIndex)
                            dialog.setSubtitleStreams(currentInfo!!.subtitles)
                            dialog.thumbnail = video_thumbnail
                            dialog.show(supportFragmentManager, "downloadDialog")
                        } catch (ex: Exception) {
                            // Any failure while building or showing the dialog just closes the
                            // activity without a message.
                            finish()
                        }
                    }
                    // Logged as a success for every result the fetch returns, including a null
                    // info where no dialog is shown.
                    FirebaseEventUtils.addDownloadData(true)
                }, Consumer<Throwable> { _ ->
                    DownloadToastUtils.showToast(
                        this@DownloadStartAct,
                        "Sorry unexpected error happens , please try it later or update to the latest version."
                    )
                    // Extraction errors show a fixed toast, close the activity and are logged as a
                    // failed download.
                    finish()
                    FirebaseEventUtils.addDownloadData(false)
                })
            // Fetch on an IO thread, deliver on the main thread; the observer itself handles both
            // success and error.
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
            currentWorker = observer
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the result callbacks from running after the activity is destroyed.
        if (currentWorker != null) {
            currentWorker!!.dispose()
        }
    }
}
