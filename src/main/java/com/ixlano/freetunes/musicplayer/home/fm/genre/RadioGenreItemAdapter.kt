/*
 * Binds a list of genre maps into round colored chips, each labeled with the map's title entry.
 * Margins depend on whether a row is first, last or in between, and colors cycle through five
 * drawable and color pairs by position. Tapping a chip posts a FmQuickSearchBean with that title
 * to the app-wide fmQuickSearchViewModel, so the search is started through that shared view model
 * rather than through a callback.
 */
package com.ixlano.freetunes.musicplayer.home.fm.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.home.fm.FmQuickSearchBean
import com.ixlano.freetunes.musicplayer.main.App
import com.ixlano.freetunes.musicplayer.utils.LayoutParamsUtil

class RadioGenreItemAdapter(var data: List<Map<String, Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val itemPosition = holder.layoutPosition
        val rl_root = holder.rl_root
        // Position 0 is tested first, so a one-item list gets the first-row margins, not the
        // last-row ones.
        if (itemPosition == 0) {
            LayoutParamsUtil.setMargin(rl_root, 18, 6)
        } else if (itemPosition == data.size - 1) {
            LayoutParamsUtil.setMargin(rl_root, 6, 18)
        } else {
            LayoutParamsUtil.setMargin(rl_root, 6, 6)
        }
        // Position 7 gives 7 % 5 = 2, the orange pair; the five branches cover every remainder.
        val colorIndex = holder.layoutPosition % 5
        when(colorIndex) {
            0 -> {
                holder.setTextAttr(R.drawable.radio_red_60dp_circle, R.color.hip_hop_ea)
            }
            1 -> {
                holder.setTextAttr(R.drawable.radio_rose_60dp_circle, R.color.jazz_b2)
            }
            2 -> {
                holder.setTextAttr(R.drawable.radio_orange_60dp_circle, R.color.pop_f0)
            }
            3 -> {
                holder.setTextAttr(R.drawable.radio_green_60dp_circle, R.color.electro_00)
            }
            4 -> {
                holder.setTextAttr(R.drawable.radio_blue_60dp_circle, R.color.more_01)
            }
        }
        // A map with no title entry yields the text "null", since toString on a null value returns
        // that string.
        val genreTitle = data[holder.layoutPosition]["title"].toString()
        holder.tv_radio_genre.text = genreTitle
        // The title is captured at bind time, so a later change to data does not alter what a
        // click posts until the row is bound again.
        rl_root.setOnClickListener{
            App.instance.fmQuickSearchViewModel.searchKey.postValue(
                FmQuickSearchBean(
                    genreTitle,
                    1, 2))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_u_i_radio_genre, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root){

        val rl_root = root.findViewById<ViewGroup>(R.id.rl_root)
        val tv_radio_genre = root.findViewById<TextView>(R.id.tv_radio_genre)

        /**
         * Both lookups go through App.instance, so this throws if it has not been set.
         */
        fun setTextAttr(bgResId: Int, textColorId: Int) {
            tv_radio_genre.background = App.instance.getDrawable(bgResId)
            tv_radio_genre.setTextColor(App.instance.resources.getColor(textColorId))
        }
    }
}
