/*
 * Binds one artist row per item. It casts the item to ArtistBean and draws a circular placeholder
 * cover whose gradient colour is chosen from the artist id. It then writes the name and a 1-based
 * list position and picks a rank-movement arrow. The hideRanks flag is fixed at construction, so
 * every row of one adapter gets the same rank visibility.
 */
package com.ixlano.freetunes.musicplayer.act.adapter

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.utils.AppMediaType
import com.ixlano.freetunes.musicplayer.utils.CoverUtils
import kotlin.math.abs

class ArtistListAdapter(private val hideRanks: Boolean) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.artist_list_item) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as ArtistBean
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        val requestManager = Glide.with(context)
        val mediaType = AppMediaType.ARTIST
        // The id is force-unwrapped, so a bean with a null id throws here. Its hash may be
        // negative, which the index step below allows for.
        val hashCode = bean.id!!.hashCode()
        // Placeholder whose background layer is tinted with a gradient picked from the artist id
        val placeholderRes = when (mediaType) {
            AppMediaType.FOLDER -> R.drawable.placeholder_folder
            AppMediaType.ARTIST -> R.drawable.placeholder_artist
            AppMediaType.ALBUM -> R.drawable.placeholder_album
            else -> throw IllegalArgumentException("invalid source $mediaType")
        }
        // mutate() gives this drawable its own state, so recolouring it does not tint other
        // drawables loaded from the same resource. Layer 0 must be a GradientDrawable or the cast
        // fails.
        val layerDrawable = ContextCompat.getDrawable(context, placeholderRes)!!.mutate() as LayerDrawable
        val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
        val colorSet = CoverUtils.COLORS
        // A negative hash gives a negative remainder, so abs keeps the index in range. For
        // example, a hash of -7 with 5 colour sets gives -7 % 5 = -2, and abs gives index 2. The
        // same id always lands on the same colours.
        gradientDrawable.setColors(colorSet[abs(hashCode % colorSet.size)])
        // Glide loads the tinted drawable itself and crops it to a circle.
        requestManager.load(layerDrawable).apply(RequestOptions.circleCropTransform()).into(imageView)
        holder.setText(R.id.tv_title, bean.name)
        // The number shown is the row's position plus one, not the bean's chart rank, so the top
        // row shows 1.
        val rank = holder.bindingAdapterPosition + 1
        holder.setText(R.id.tv_rank, rank.toString())
        // An arrow appears only when both ranks are positive and differ. Chart positions count
        // from 1 at the top, so a current rank below the previous number is a rise (up icon).
        if (bean.current_rank > 0 && bean.previous_rank > 0 && bean.current_rank != bean.previous_rank) {
            if (bean.current_rank < bean.previous_rank) {
                holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_up_10dp)
            } else {
                holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_down_10dp)
            }
        } else {
            holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_normal)
        }
        if (hideRanks) {
            holder.setGone(R.id.view_rank, true)
        }
    }
}
