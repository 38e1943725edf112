package com.lanlevan.downlib.giga.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlevan.downlib.giga.get.DownloadMission
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the missions (saved in the app's files), runs them and tells the listeners of each change. */
object DownloadManager {
    val missions = ArrayList<DownloadMission>()
    private val listeners = CopyOnWriteArrayList<Runnable>()
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var store: File

    /** Loads the saved missions and resumes those that were still running. */
    fun init(context: Context) {
        store = File(context.filesDir, "download_missions.json")
        missions.clear()
        if (store.exists()) {
            val type = object : TypeToken<List<DownloadMission>>() {}.type
            missions.addAll(Gson().fromJson<List<DownloadMission>>(store.readText(), type))
        }
        missions.filter { it.status == DownloadMission.STATUS_RUNNING }.forEach { it.start() }
    }

    fun startMission(url: String, location: String, name: String, kind: Char, thumbnail: String?): DownloadMission {
        val mission = DownloadMission(url, location, name, kind, thumbnail)
        missions.add(mission)
        save()
        mission.start()
        return mission
    }

    /** Stops the mission, deletes its file and forgets it. */
    fun deleteMission(mission: DownloadMission) {
        mission.cancel()
        mission.file.delete()
        missions.remove(mission)
        save()
        listeners.forEach { it.run() }
    }

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    /** Called from a mission's thread after each range and at its end. */
    fun onProgress(mission: DownloadMission) {
        handler.post {
            if (mission in missions) {
                save()
                listeners.forEach { it.run() }
            }
        }
    }

    private fun save() {
        store.writeText(Gson().toJson(missions))
    }
}
