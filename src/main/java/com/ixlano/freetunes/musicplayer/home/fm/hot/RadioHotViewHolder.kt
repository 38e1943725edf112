/*
 * Holds the views of the hot-radio section plus tempList, the current random picks, which lives as
 * long as the holder and is shared by reference with the nested item adapter.
 */
package com.ixlano.freetunes.musicplayer.home.fm.hot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean

import java.util.Random

class RadioHotViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    val recyclerview = root.findViewById<RecyclerView>(R.id.rec_hot_radio)
    val fl_more = root.findViewById<ViewGroup>(R.id.fl_more)
    val tv_more = root.findViewById<TextView>(R.id.tv_more)
    val tv_title = root.findViewById<TextView>(R.id.tv_title)
    val tempList = arrayListOf<MusicBean>()

    // Picks 8 random entries from data; the same entry may be picked more than once.
    fun getTempRadio(data: List<MusicBean>) {
        // Cleared in place rather than replaced, so the adapter that already holds this list sees
        // the new picks after notifyDataSetChanged.
        tempList.clear()
        if (data.isNotEmpty()){
            for (index in 0 until 8) {
                val randomIndex = Random().nextInt(data.size)
                tempList.add(data[randomIndex])
            }
        }
    }
}
