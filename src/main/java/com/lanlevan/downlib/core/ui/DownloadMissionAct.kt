/*
 * Lists the missions through MissionAdapter, fed by a MissionIterator that the Deleter shares, so
 * rows hidden for undo drop out of the list. While the activity exists it listens to
 * DownloadManager and redraws the list on each change. On destroy it stops listening and commits
 * pending deletions, so no deletion waits for an undo after the screen closes.
 */
package com.lanlevan.downlib.core.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlevan.downlib.giga.get.MissionIterator
import com.lanlevan.downlib.giga.service.DownloadManager
import com.lanlevan.downlib.giga.ui.adapter.MissionAdapter
import com.lanlevan.downlib.giga.ui.common.Deleter
import com.xmuisc.freetunes.musicplayer.R

/** The download list: every mission with its state; a row's delete can be undone for a while. */
class DownloadMissionAct : AppCompatActivity() {
    private lateinit var mAdapter: MissionAdapter
    private lateinit var mDeleter: Deleter
    /**
     * Kept as one instance so the same Runnable can be removed in onDestroy.
     */
    private val refresh = Runnable { mAdapter.applyChanges() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_mission)
        findViewById<View>(R.id.tv_mission_back).setOnClickListener { finish() }
        val iterator = MissionIterator()
        val list = findViewById<RecyclerView>(R.id.rv_missions)
        mAdapter = MissionAdapter(this, iterator, findViewById<View>(R.id.tv_missions_empty))
        mDeleter = Deleter(list, iterator, mAdapter)
        // Adapter and deleter refer to each other; the row delete buttons do nothing until this is
        // set.
        mAdapter.deleter = mDeleter
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        // Fills the list and sets the empty view once, before any change event arrives.
        mAdapter.applyChanges()
        DownloadManager.addListener(refresh)
    }

    override fun onDestroy() {
        super.onDestroy()
        DownloadManager.removeListener(refresh)
        mDeleter.commit()
    }
}
