/*
 * Checks the download path setting screen. It shows DownloadConfig's audio path and, before any
 * change, the app's external "Movies" folder as the video path. A tap on the video row opens a
 * MaterialDialog whose custom view is an EditText. Its positive button stores the typed path as
 * the new video folder and creates that directory.
 */
package com.ixlano.freetunes.musicplayer.download

import android.app.Application
import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.lanlevan.downlib.core.DownloadConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadPathSettingActTest {

    @Test
    fun showsBothFoldersAndChangesTheVideoFolder() {
        val app = RuntimeEnvironment.getApplication()
        val act = Robolectric.buildActivity(DownloadPathSettingAct::class.java).setup().get()
        assertEquals(DownloadConfig.getAudioPath(app), act.binding.tvAudioPath.text.toString())
        // Until a folder is chosen, the video path shown is the app's external files directory
        // named "Movies".
        assertEquals(app.getExternalFilesDir("Movies")!!.absolutePath, act.binding.tvVideoPath.text.toString())

        // The path points under the app's private files directory and does not exist yet, so the
        // final assertion shows that confirming the dialog creates it.
        val folder = File(app.filesDir, "my videos").absolutePath
        act.binding.rlVideoPath.performClick()
        // Running the main looper lets the dialog show before ShadowDialog.getLatestDialog looks
        // it up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (dialog.getCustomView() as EditText).setText(folder)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        // After the positive click, three things must all equal the typed path: the label,
        // DownloadConfig's stored video path and a directory on disk.
        assertEquals(folder, act.binding.tvVideoPath.text.toString())
        assertEquals(folder, DownloadConfig.getVideoPath(app))
        assertEquals(true, File(folder).isDirectory)
    }
}
