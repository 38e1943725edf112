/*
 * Binds a header bar with a RelativeLayout root, two ImageViews, iv_navi and iv_playing, and a
 * RelativeLayout rl_search. bind is the only factory: it finds the three children in that order
 * and returns the holder, or throws a NullPointerException naming the first one it could not find.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class MainSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final RelativeLayout rlSearch;

  public MainSearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNavi,
      @NonNull ImageView ivPlaying, @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.ivNavi = ivNavi;
    this.ivPlaying = ivPlaying;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message. If iv_playing and rl_search are both absent, the block
      // exits at iv_playing and only that name is reported.
      id = R.id.iv_navi;
      ImageView ivNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivNavi == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new MainSearchLayoutBinding((RelativeLayout) rootView, ivNavi, ivPlaying, rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
