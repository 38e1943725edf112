/*
 * Binds the radio playback screen, all in final fields under a RelativeLayout root. The views are
 * an ad container, a buffering indicator, favourite, previous, play-pause and next image views, a
 * frame, a cover image, a back row, a top row and a title. inflate builds the layout and passes
 * its root to bind. bind checks all eleven children by id in a fixed order, with no nested
 * bindings, and returns them together or throws for the first one absent. Code using it reaches
 * every control through these fields without further lookups.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.loading.AVLoadingIndicatorView;
import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityRadioPlayingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * Typed as the custom AVLoadingIndicatorView, so the view under btn_buffering must be that class
   * or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView btnBuffering;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final FrameLayout btnFrame;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView ivCover;

  /**
   * The view under ll_back must be a RelativeLayout, since the lookup below assigns it to that
   * type.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final TextView tvTitle;

  public ActivityRadioPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull AVLoadingIndicatorView btnBuffering,
      @NonNull ImageView btnFavourite, @NonNull FrameLayout btnFrame, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlayPause, @NonNull ImageView btnPrevious, @NonNull ImageView ivCover,
      @NonNull RelativeLayout llBack, @NonNull RelativeLayout rlTopLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBuffering = btnBuffering;
    this.btnFavourite = btnFavourite;
    this.btnFrame = btnFrame;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.ivCover = ivCover;
    this.llBack = llBack;
    this.rlTopLayout = rlTopLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params only. With attachToParent true the root is added
    // afterwards, so the return value is still the layout root.
    View root = inflater.inflate(R.layout.activity_radio_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioPlayingBinding bind(@NonNull View rootView) {
    // Updated before each of the eleven lookups so the error path knows which one failed.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameters. If both btn_next and tv_title are
      // absent, only btn_next is reported because it is checked first.
      id = R.id.btn_buffering;
      AVLoadingIndicatorView btnBuffering = ViewBindings.findChildViewById(rootView, id);
      if (btnBuffering == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btn_frame;
      FrameLayout btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityRadioPlayingBinding((RelativeLayout) rootView, adContainer, btnBuffering,
          btnFavourite, btnFrame, btnNext, btnPlayPause, btnPrevious, ivCover, llBack, rlTopLayout,
          tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
