/*
 * Lets the user see and change the audio and video download folders that DownloadConfig keeps.
 * initView wires the title bar and both rows, then fills the two labels. A row tap opens a dialog
 * with that folder already filled in. Saving writes the new path back and refreshes the labels,
 * while an unusable path only shows a toast.
 */
package com.ixlano.freetunes.musicplayer.download

import android.widget.EditText
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivityDownlaodPathSettingBinding
import com.lanlevan.downlib.core.DownloadConfig
import com.xmuisc.freetunes.musicplayer.R
import java.io.File

/** The download folder setting: shows the audio and video folders; a tap on either changes it. */
class DownloadPathSettingAct : BaseVMActivity<ActivityDownlaodPathSettingBinding>() {

    override fun getViewBinding(): ActivityDownlaodPathSettingBinding {
        return ActivityDownlaodPathSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.commonTitleBar.tvCenterTitle.setText(R.string.download_path_title)
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        binding.rlAudioPath.setOnClickListener { editPath(true) }
        binding.rlVideoPath.setOnClickListener { editPath(false) }
        showPaths()
    }

    private fun showPaths() {
        binding.tvAudioPath.text = DownloadConfig.getAudioPath(this)
        binding.tvVideoPath.text = DownloadConfig.getVideoPath(this)
    }

    /**
     * audio decides which of the two DownloadConfig paths is read, used for the title and written,
     * so one dialog serves both rows.
     */
    private fun editPath(audio: Boolean) {
        val edit = EditText(this)
        edit.setText(if (audio) DownloadConfig.getAudioPath(this) else DownloadConfig.getVideoPath(this))
        MaterialDialog(this).show {
            title(if (audio) R.string.download_audio_path else R.string.download_video_path)
            customView(view = edit, horizontalPadding = true)
            positiveButton(R.string.download_path_save) {
                val path = edit.text.toString().trim()
                val folder = File(path)
                // A path is kept only if it is non-blank after trimming and is an existing
                // directory or one that mkdirs can create. For example, an empty field, or a
                // folder that cannot be created, shows the invalid toast and leaves the stored
                // path unchanged.
                if (path.isNotEmpty() && (folder.isDirectory || folder.mkdirs())) {
                    if (audio) DownloadConfig.setAudioPath(this@DownloadPathSettingAct, path)
                    else DownloadConfig.setVideoPath(this@DownloadPathSettingAct, path)
                    showPaths()
                } else {
                    Toast.makeText(this@DownloadPathSettingAct, R.string.download_path_invalid, Toast.LENGTH_SHORT).show()
                }
            }
            negativeButton(R.string.download_cancel)
        }
    }
}
