package com.ixlano.freetunes.musicplayer.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixlano.freetunes.musicplayer.dialog.base.BaseDialog

// Placeholder: completed by the settings/rating issue (AppRateDialog.kt stays on build/pending.txt until then; delete this file when it comes in)
class AppRateDialog : BaseDialog<ViewBinding>({ inflater, _, _ -> ViewBinding { View(inflater.context) } }) {
    override fun initView() {}
}
