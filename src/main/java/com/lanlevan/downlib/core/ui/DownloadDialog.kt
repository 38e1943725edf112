/*
 * newInstance gives the dialog its stream info, and the caller then sets the stream lists and
 * callback before showing it. The video/audio radio group drives the quality spinner: each switch
 * rebuilds the labels from the matching list, so the spinner position indexes straight into that
 * list, which startDownload relies on. OK starts a mission in the chosen folder and calls onOkay;
 * the cancel button, back and tapping outside call onBack.
 */
package com.lanlevan.downlib.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.lanlevan.downlib.core.DownloadConfig
import com.lanlevan.downlib.core.IDownloadCallBack
import com.lanlevan.downlib.giga.service.DownloadManager
import com.xmuisc.freetunes.musicplayer.R
import org.schabi.newpipe.extractor.stream.AudioStream
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.SubtitlesStream
import org.schabi.newpipe.extractor.stream.VideoStream

/** Picks the video or audio stream and the file name, then starts the download. */
class DownloadDialog : DialogFragment() {
    /**
     * Plain field, not saved with the fragment, so whoever shows the dialog sets it each time.
     */
    var mIDownloadCallBack: IDownloadCallBack? = null

    /** The video's thumbnail, kept with the download. */
    var thumbnail: String? = null

    /**
     * Set only by newInstance and not restored if the system re-creates the fragment, the case
     * onViewCreated dismisses.
     */
    private var currentInfo: StreamInfo? = null
    private var videoStreams: List<VideoStream> = emptyList()
    private var audioStreams: List<AudioStream> = emptyList()
    private var subtitleStreams: List<SubtitlesStream> = emptyList()
    /**
     * Preselected in the video list; an index outside that list is ignored.
     */
    private var selectedVideoIndex = 0

    private lateinit var nameEdit: EditText
    private lateinit var audioButton: RadioButton
    private lateinit var spinner: Spinner

    fun setVideoStreams(streams: List<VideoStream>) {
        videoStreams = streams
    }

    fun setAudioStreams(streams: List<AudioStream>) {
        audioStreams = streams
    }

    fun setSelectedVideoStream(index: Int) {
        selectedVideoIndex = index
    }

    fun setSubtitleStreams(streams: List<SubtitlesStream>) {
        subtitleStreams = streams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.download_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = currentInfo
        if (info == null) {
            // Re-created without the information it was opened with.
            dismiss()
            return
        }
        nameEdit = view.findViewById<EditText>(R.id.et_file_name)
        audioButton = view.findViewById<RadioButton>(R.id.rb_audio)
        spinner = view.findViewById<Spinner>(R.id.sp_quality)
        nameEdit.setText(info.name)
        // The listener is set before the default button is checked below, so that check fires it
        // and fills the spinner the first time.
        view.findViewById<RadioGroup>(R.id.rg_video_audio).setOnCheckedChangeListener { _, checkedId ->
            val audio = checkedId == R.id.rb_audio
            val labels = if (audio) {
                // An audio label reads as format and bitrate, for example "M4A 128kbps".
                audioStreams.map { "${it.format.suffix.uppercase()} ${it.averageBitrate}kbps" }
            } else {
                videoStreams.map {
                    "${it.format.suffix.uppercase()} ${it.resolution}" + if (it.isVideoOnly) " " + getString(R.string.download_video_only) else ""
                }
            }
            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels)
            // Only the video list takes a preselection; the audio list starts at its first entry.
            if (!audio && selectedVideoIndex in labels.indices) spinner.setSelection(selectedVideoIndex)
        }
        // Audio is checked first when there are no video streams, so the dialog does not open on
        // an empty video list.
        view.findViewById<RadioButton>(if (videoStreams.isEmpty()) R.id.rb_audio else R.id.rb_video).isChecked = true
        view.findViewById<View>(R.id.tv_download_ok).setOnClickListener { startDownload(info) }
        view.findViewById<View>(R.id.tv_download_cancel).setOnClickListener {
            mIDownloadCallBack?.onBack()
            dismiss()
        }
    }

    /**
     * Back and tapping outside cancel without going through the cancel button, so onBack is sent
     * here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mIDownloadCallBack?.onBack()
    }

    private fun startDownload(info: StreamInfo) {
        val audio = audioButton.isChecked
        // With nothing at that position, for example an empty list, it returns without starting,
        // calling back or dismissing.
        val stream = (if (audio) audioStreams else videoStreams).getOrNull(spinner.selectedItemPosition) ?: return
        val folder = if (audio) DownloadConfig.getAudioPath(requireContext()) else DownloadConfig.getVideoPath(requireContext())
        // A blank name falls back to the video title, and characters not allowed in file names
        // become underscores, so "a/b: c" becomes "a_b_ c".
        val name = nameEdit.text.toString().trim().ifEmpty { info.name }.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        // The file extension comes from the stream's format suffix, and 'a' or 'v' records the
        // mission kind.
        DownloadManager.startMission(stream.url, folder, "$name.${stream.format.suffix}", if (audio) 'a' else 'v', thumbnail)
        mIDownloadCallBack?.onOkay()
        dismiss()
    }

    /**
     * The info lives only in memory, not in fragment arguments, so a re-created dialog finds it
     * null.
     */
    companion object {
        @JvmStatic
        fun newInstance(info: StreamInfo?): DownloadDialog = DownloadDialog().apply { currentInfo = info }
    }
}
