/*
 * Wraps a top-video item made of a LinearLayout root that holds a more-button container, a cover
 * image and a title. bind() looks up the three children one after another and builds the holder.
 * Its first failed lookup ends with a NullPointerException that names the view it could not find.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class ItemTopVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  public ItemTopVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMore,
      @NonNull ImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTopVideoLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up at that moment, so after a break it names the first
    // child that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning. Code after the
    // block therefore runs only when a view is missing.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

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

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemTopVideoLayoutBinding((LinearLayout) rootView, flMore, ivCover, tvTitle);
    }
    // getResourceName turns the int ID into its readable name. For example, a missing cover gives
    // a message ending in the iv_cover entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
