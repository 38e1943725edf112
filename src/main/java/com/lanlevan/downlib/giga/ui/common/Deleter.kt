package com.lanlevan.downlib.giga.ui.common

import android.os.Handler
import android.os.Looper
import android.view.View
import com.app.adscore.applovin.ClickActionListener
import com.google.android.material.snackbar.Snackbar
import com.lanlevan.downlib.giga.get.DownloadMission
import com.lanlevan.downlib.giga.get.MissionIterator
import com.lanlevan.downlib.giga.service.DownloadManager
import com.lanlevan.downlib.giga.ui.adapter.MissionAdapter
import com.xmuisc.freetunes.musicplayer.R

/**
 * Deletes missions from the download list with a chance to undo: a deleted mission is hidden at
 * once, and its file and record go when the undo offer times out or the list closes.
 */
class Deleter(private val mView: View, val mIterator: MissionIterator, val mAdapter: MissionAdapter) {
    /** The pending deletions, latest first. */
    val items = ArrayList<DownloadMission>()
    private val handler = Handler(Looper.getMainLooper())
    private val commitRunnable = Runnable { commit() }
    private var snackbar: Snackbar? = null

    fun append(mission: DownloadMission) {
        mIterator.hidden.add(mission)
        items.add(0, mission)
        mAdapter.applyChanges()
        show()
    }

    /** Offers undo for the latest pending deletion, if any. */
    fun show() {
        handler.removeCallbacks(commitRunnable)
        snackbar?.dismiss()
        if (items.isEmpty()) return
        snackbar = Snackbar.make(mView, mView.context.getString(R.string.download_file_deleted, items[0].name), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.download_undo, ClickActionListener(this, 2))
        snackbar!!.show()
        handler.postDelayed(commitRunnable, TIMEOUT)
    }

    /** Deletes every pending mission for good. */
    fun commit() {
        handler.removeCallbacks(commitRunnable)
        snackbar?.dismiss()
        for (mission in items) {
            mIterator.hidden.remove(mission)
            DownloadManager.deleteMission(mission)
        }
        items.clear()
    }

    companion object {
        private const val TIMEOUT = 5000L
    }
}
