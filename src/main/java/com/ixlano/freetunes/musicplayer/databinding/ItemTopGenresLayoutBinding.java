/*
 * Binds a genre item card: a MaterialCardView root with an ImageView cover and a TextView title.
 * bind checks iv_cover and then tv_title, throwing a NullPointerException naming the first missing
 * one. Otherwise it casts the root to MaterialCardView and builds the holder. There is no inflate
 * method.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.xmuisc.freetunes.musicplayer.R;

public final class ItemTopGenresLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  public ItemTopGenresLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTopGenresLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_cover is checked first, so if both children are missing only iv_cover is named.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item root is not a MaterialCardView.
      return new ItemTopGenresLayoutBinding((MaterialCardView) rootView, ivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
