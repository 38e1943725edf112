/*
 * Holds an ordered list of MusicBean tracks plus the index of the current one, forming a playback
 * queue. getInstance keeps one shared queue for YT and one for RADIO. add puts a new track at the
 * head and makes it current, or re-selects a track already queued. getNextMusic and getPrevious
 * move the index by playMode. Most methods lock on the instance, so they work as one with the
 * @Synchronized ones.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.queue

import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.ytplayer.config.PlayMode

class QueueSingleton private constructor(val type: QueueType) {
    /**
     * Position of the current track in queueList; it can be out of range, for example -1 after
     * setCurrent with a bean not queued, and getCurrentByIndex then yields null.
     */
    private var index = 0
    val queueList: MutableList<MusicBean> = ArrayList()
    var playMode = PlayMode.LOOP_LIST
        set(mode) {
            field = mode
            LogggUtil.d(TAG, "playmode = $playMode")
        }

    fun add(data: MusicBean) = synchronized(this) {
        // Matching uses MusicBean equality; on a match only is_playing is copied onto the queued
        // item, which becomes current.
        if (queueList.contains(data)) {
            val i = queueList.indexOf(data)
            index = i
            queueList[i].is_playing = data.is_playing
        } else{
            // New tracks go to the front: with [A,B], adding C gives [C,A,B] with C current.
            queueList.add(0, data)
            index = 0
        }
    }

    fun clear() = synchronized(this) {
        queueList.clear()
    }

    /**
     * The current item keeps its place; when it is the one deleted, the item after it (or the new
     * last one) becomes current.
     */
    fun delete(data: MusicBean) = synchronized(this) {
        val i = queueList.indexOf(data)
        if (i >= 0) {
            queueList.removeAt(i)
            // With [A,B,C] and C current at 2, deleting A gives index 1, still C; deleting C
            // instead leaves size 2, so index becomes 1 (B).
            if (i < index || index >= queueList.size) index = maxOf(index - 1, 0)
        }
    }

    /** Appends an item that is not queued yet; the current item stays current. */
    fun append(data: MusicBean) = synchronized(this) {
        if (!queueList.contains(data)) queueList.add(data)
    }

    fun exist(data: MusicBean) = synchronized(this) {
        queueList.contains(data)
    }

    fun getCurrent(): MusicBean? = getCurrentByIndex(index)
    fun getCurrentByIndex(i: Int): MusicBean? = synchronized(this) {
        try {
            queueList[i]
        } catch (e: Exception){
            null
        }
    }

    fun getCurrentIndex() = synchronized(this) {
        // -1 stands for an empty queue, whatever value index holds.
        if (queueList.size == 0) -1
        else index
    }

    fun setCurrent(bean: MusicBean?) = synchronized(this) {
        index = queueList.indexOf(bean)
    }

    fun setCurrentIndex(value: Int) = synchronized(this) {
        index = value
    }

    @Synchronized
    fun getNextMusic(): MusicBean? {
        // For an empty queue getCurrentByIndex catches the failed access and returns null.
        if (queueList.size == 0) return getCurrentByIndex(index)
        return when (playMode) {
            PlayMode.LOOP_LIST -> {
                // Wraps to the start: with 3 items, index 2 steps to 3 and resets to 0.
                index++
                if (index >= queueList.size) {
                    index = 0
                }
                queueList[index]
            }
            PlayMode.LOOP_ONE -> getCurrentByIndex(index)
            PlayMode.SHUFFLE -> {
                // Any position can be picked, including the current one, so a track may repeat.
                index = (0 until queueList.size).random()
                queueList[index]
            }
        }
    }

    @Synchronized
    fun getPrevious(): MusicBean? {
        if (queueList.size == 0) return getCurrentByIndex(index)
        return when (playMode) {
            PlayMode.LOOP_LIST -> {
                // Wraps to the end: with 3 items, index 0 steps back to 2; an index left past the
                // end by a shorter list also goes to the last item.
                index--
                if (index < 0 || index >= queueList.size) {
                    index = queueList.size - 1
                }
                queueList[index]
            }
            PlayMode.LOOP_ONE -> getCurrentByIndex(index)
            PlayMode.SHUFFLE -> {
                index = (0 until queueList.size).random()
                queueList[index]
            }
        }
    }

    fun setQueueList(data: List<MusicBean>) = synchronized(this) {
        queueList.clear()
        queueList.addAll(data)
    }

    fun size() = synchronized(this) {
        queueList.size
    }

    companion object {
        val TAG = "QueueSingleton"
        private var ytQueueInstance: QueueSingleton? = null
        private var radioQueueInstance: QueueSingleton? = null
        /**
         * YT and RADIO each get one lazily created instance, checked again inside the companion
         * lock; any other type gets a new NULL-type queue on every call.
         */
        fun getInstance(arg: QueueType): QueueSingleton {
            if (arg == QueueType.YT) {
                return ytQueueInstance ?: synchronized(this) {
                    ytQueueInstance ?: QueueSingleton(arg).also { ytQueueInstance = it }
                }
            } else if (arg == QueueType.RADIO) {
                return radioQueueInstance ?: synchronized(this) {
                    radioQueueInstance ?: QueueSingleton(arg).also { radioQueueInstance = it }
                }
            } else {
                return QueueSingleton(QueueType.NULL)
            }
        }
    }
}
