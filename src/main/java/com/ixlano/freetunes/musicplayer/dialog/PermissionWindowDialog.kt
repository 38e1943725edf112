/*
 * Shows the permission prompt as a dialog fragment with two buttons that both close it. Only the
 * go button first runs the goSettings callback from the caller, so the caller decides how the
 * settings screen opens.
 */
package com.ixlano.freetunes.musicplayer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixlano.freetunes.musicplayer.databinding.DialogPermissionWindowBinding

/** Asks for the draw-over-apps permission that the floating player needs. */
class PermissionWindowDialog(val goSettings: () -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPermissionWindowBinding.inflate(inflater, container, false)
        binding.tvGo.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            goSettings()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
