package com.ixlano.freetunes.musicplayer.dialog

import com.ixlano.freetunes.musicplayer.databinding.DialogPermissionWindowBinding
import com.ixlano.freetunes.musicplayer.dialog.base.BaseDialog

/** Asks for the draw-over-apps permission that the floating player needs. */
class PermissionWindowDialog(val goSettings: () -> Unit) :
    BaseDialog<DialogPermissionWindowBinding>(DialogPermissionWindowBinding::inflate) {

    override fun initView() {
        binding.tvGo.setOnClickListener {
            goSettings()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
