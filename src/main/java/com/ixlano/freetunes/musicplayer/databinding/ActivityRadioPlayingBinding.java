package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widget.loading.AVLoadingIndicatorView;

/**
 * View holder for the radio playback screen. Its eleven view fields besides rootView are final and
 * set once in the constructor.
 */
public final class ActivityRadioPlayingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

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

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five ImageViews and three RelativeLayouts are passed here. Swapping two of the same type still
   * compiles, so keep this order.
   */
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

  /**
   * getRoot returns rootView, not rlTopLayout, even though both are RelativeLayouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
