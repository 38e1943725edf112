/*
 * Holds the nested genre list and caches the RadioGenreItemAdapter attached to it, so
 * RadioGenresAdapter can swap data on rebinding instead of building a new adapter; the init block
 * adds space decoration of size 10.
 */
package com.ixlano.freetunes.musicplayer.home.fm.genre

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fondesa.recyclerviewdivider.DividerBuilder
import com.xmuisc.freetunes.musicplayer.R

class RadioGenreViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    var adapter: RadioGenreItemAdapter? = null

    val rec_radio_genre = root.findViewById<RecyclerView>(R.id.rec_radio_genre)!!

    init {
        val itemDecoration = DividerBuilder(root.context).asSpace().size(10).build()
        rec_radio_genre.removeItemDecoration(itemDecoration)
        rec_radio_genre.addItemDecoration(itemDecoration)
    }
}
