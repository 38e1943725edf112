/*
 * Lists hot radio entries as cards with a thumbnail and title, reading from a playlist that the
 * owning adapter assigns. Tapping a card posts a FmQuickSearchBean built from the entry's title to
 * the app-wide fmQuickSearchViewModel, the same way genre chips start a search.
 */
package com.ixlano.freetunes.musicplayer.home.fm.hot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.home.fm.FmQuickSearchBean
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.utils.ImageUtil

class RadioHotItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading the count before this is assigned throws UninitializedPropertyAccessException;
     * RadioHotAdapter sets it to the holder's tempList, so repeated picks show as repeated cards.
     */
    lateinit var playlist: List<MusicBean>

    override fun getItemCount(): Int {
        return playlist.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder

        val item = playlist[position]


        ImageUtil.loadImage(App.instance, item.thumbnail, holder.iv_hot_radio)

        holder.tv_hot_radio.text = item.title

        // The entry is captured per bind, so the click always searches the title shown on this
        // card.
        holder.rl_card_radio.setOnClickListener { view ->
            App.instance.fmQuickSearchViewModel.searchKey.postValue(
                FmQuickSearchBean(item.title, 1, 2))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_u_i_hot_radio, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root){

        val iv_hot_radio = root.findViewById<ImageView>(R.id.iv_hot_radio)
        val tv_hot_radio = root.findViewById<TextView>(R.id.tv_hot_radio)
        val rl_card_radio = root.findViewById<ViewGroup>(R.id.rl_card_radio)
    }
}
