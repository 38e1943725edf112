/*
 * Binds chart-country rows by treating the playlist title as a country code. The code picks a flag
 * drawable by name and shows the localized country name.
 */
package com.ixlano.freetunes.musicplayer.act.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import java.util.Locale

class TopRanksAdapter: BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.top_rank_item_layout) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as PlaylistBean
        val resources = context.resources
        val countryTitle = bean.title!!.lowercase()
        // The title is lowercased into a resource name, so "US" looks up flag_us. getIdentifier
        // returns 0 when no drawable has that name. A null title throws at the force-unwrap above.
        val resourceId = resources.getIdentifier(
            "flag_$countryTitle", "drawable", context.packageName
        )

        val ivCountry: ImageView = holder.getView(R.id.iv_country)
        ivCountry.setImageResource(resourceId)

        // Uses an empty language and the title as the country, so displayCountry names the country
        // in the device's default locale.
        val locale = Locale("", bean.title!!)

        holder.setText(R.id.tv_country, locale.displayCountry)
    }

}
