package com.lanlevan.downlib.giga.get

import com.lanlevan.downlib.giga.service.DownloadManager

/** The missions the download list shows, newest first, less those hidden while a delete can be undone. */
class MissionIterator {
    val hidden = ArrayList<DownloadMission>()

    fun items(): List<DownloadMission> =
        DownloadManager.missions.asReversed().filter { it !in hidden }
}
