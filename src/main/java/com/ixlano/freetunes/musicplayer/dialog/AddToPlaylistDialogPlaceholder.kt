package com.ixlano.freetunes.musicplayer.dialog

import androidx.fragment.app.DialogFragment
import com.ixlano.freetunes.musicplayer.bean.MusicBean

// Placeholder: completed by the Me-tab issue (delete this file when AddToPlaylistDialog.kt comes in)
class AddToPlaylistDialog(val musicBean: MusicBean) : DialogFragment()
