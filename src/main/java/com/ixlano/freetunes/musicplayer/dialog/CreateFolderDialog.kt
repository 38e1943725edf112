/*
 * A name-entry dialog. Create passes the typed text to rightBlock, and Cancel runs cancelBlock.
 * Either button then closes the dialog. The callbacks exist only as constructor arguments.
 */
package com.ixlano.freetunes.musicplayer.dialog

import androidx.fragment.app.FragmentActivity

import com.ixlano.freetunes.musicplayer.databinding.DialogUICreatePlaylistBinding
import com.ixlano.freetunes.musicplayer.dialog.base.BaseDialog

class CreateFolderDialog(
    activity: FragmentActivity? = null,
    val rightBlock: ((String) -> Unit)? = null,
    val cancelBlock: (() -> Unit)? = null,
) : BaseDialog<DialogUICreatePlaylistBinding>(DialogUICreatePlaylistBinding::inflate) {

    override fun initView() {
        // Re-created by the framework (rotation, restored process) it has no callbacks, so it closes.
        if (rightBlock == null) return dismiss()
        binding.tvCreate.setOnClickListener {
            val name = binding.etName.editableText.toString()
            // An empty name closes the dialog without calling rightBlock.
            if (name.isNotEmpty()) rightBlock?.invoke(name)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            cancelBlock?.invoke()
            dismiss()
        }
    }
}
