/*
 * Handles the two buttons of a permission dialog. Negative shows the prompt_app toast, and
 * positive opens the system screen for this app's draw-over-other-apps permission.
 */
package com.ixlano.freetunes.musicplayer.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.dialog.base.IDialogCallback
import com.ixlano.freetunes.musicplayer.utils.ToastUtils

class PermissionDialogCallback (private val activity: FragmentActivity) : IDialogCallback {
    override fun negative() {
        ToastUtils.instance.showToast(activity.resources.getString(R.string.prompt_app))
    }

    override fun positive() {
        // Below API 23 (M) that settings screen is not opened, so positive does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            // The result comes back to this activity's onActivityResult under request code 9991.
            activity.startActivityForResult(intent, 9991)
        }
    }
}
