/*
 * Feeds a list of GuidePageData pages to a banner. onCreateHolder inflates item_guide and builds
 * an ItemGuideBinding by looking up the icon and title views itself. onBindView fills that binding
 * with the page's title and uses Glide to load the page's drawable into the icon. The list passed
 * to the constructor is also kept in datas, which onBindView reads.
 */
package com.ixlano.freetunes.musicplayer.start

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.ItemGuideBinding
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.youth.banner.adapter.BannerAdapter

class GuidePageAdapter(@JvmField val datas: List<GuidePageData>) :
    BannerAdapter<GuidePageAdapter.GuidePageData, GuidePageAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false)
        // id of the first child view that is missing from the layout
        var missingId = R.id.iv_icon
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
        if (ivIcon != null) {
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (tvTitle != null) {
                val binding = ItemGuideBinding(view as ConstraintLayout, ivIcon, tvTitle)
                return BannerViewHolder(binding)
            }
        }
        // Reached only when the icon or title view is absent. For example, if the icon is found
        // but the title is not, missingId already holds tv_title, so the message names the title
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: GuidePageData,
        position: Int,
        size: Int
    ) {
        // The page is looked up in datas by the holder's layoutPosition; the data parameter is not
        // used.
        val convertData = datas[holder.layoutPosition]
        holder.binding.apply {
            tvTitle.text = convertData.title
            // Glide is bound to the activity that CommonUtils.getActivity returns for the item
            // view, so the load follows that activity's lifecycle.
            Glide.with(CommonUtils.getActivity(holder.itemView)).load(
                convertData.imageResId
            ).into(ivIcon)

        }
    }

    inner class BannerViewHolder(val binding: ItemGuideBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One guide page: a drawable resource for the icon and the title text shown under it.
     */
    data class GuidePageData(
        @DrawableRes val imageResId: Int,
        val title: String,
    )
}
