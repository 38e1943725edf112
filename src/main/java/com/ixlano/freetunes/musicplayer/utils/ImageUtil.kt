/*
 * Loads images into ImageViews with Glide from a URL, from an app asset, or from a URL with an
 * extra fixed-size crop. Every variant shows the album-cover drawable while loading and on error.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xmuisc.freetunes.musicplayer.R
import jp.wasabeef.glide.transformations.CropTransformation

object ImageUtil {

    fun loadImage(context: Context?, url: String?, target: ImageView?) {
        // A null context or target throws NullPointerException at the !! below, while a null url
        // is passed straight to Glide.
        val options = RequestOptions()
            .placeholder(R.drawable.ic_album_cover) //占位图
            .error(R.drawable.ic_album_cover)
            .centerCrop()
        Glide.with(context!!).load(url).apply(options).into(target!!)
    }

    fun loadImageFromAsset(context: Context?, assetName: String, target: ImageView?) {
        val assetUri = Uri.parse("file:///android_asset/$assetName")
        val options = RequestOptions()
                .placeholder(R.drawable.ic_album_cover) //占位图
                .error(R.drawable.ic_album_cover)
                .centerCrop()
        Glide.with(context!!)
            .load(assetUri).apply(options).into(target!!)
    }

    fun loadImageWithCrop(activity: Activity?, url: String?, target: ImageView?) {
        val options = RequestOptions()
                .placeholder(R.drawable.ic_album_cover) //占位图
                .error(R.drawable.ic_album_cover)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(CropTransformation(480, 260, CropTransformation.CropType.CENTER)))

        Glide.with(activity!! as Context).load(url).apply(options).into(target!!)
    }

}
