package com.ixlano.freetunes.musicplayer.home.fm

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.main.App
import com.xmuisc.freetunes.musicplayer.R

/** The FM tab's header row: the radio search entry and the now-playing button. */
class RadioHeadHolder(val root: View) : RecyclerView.ViewHolder(root) {

    init {
        root.findViewById<View>(R.id.iv_radio_playing).setOnClickListener(ClickActionListener(this, 6))
    }

    /** Asks for a station name or genre and posts it as a quick search, which opens the station list. */
    fun skipSearchRadio() {
        val input = EditText(root.context)
        input.setSingleLine()
        AlertDialog.Builder(root.context)
            .setTitle(R.string.search_radio)
            .setView(input)
            .setPositiveButton(R.string.radio_search) { _, _ ->
                App.instance.fmQuickSearchViewModel.searchKey.postValue(FmQuickSearchBean(input.text.toString(), 1, 2))
            }
            .show()
    }
}
