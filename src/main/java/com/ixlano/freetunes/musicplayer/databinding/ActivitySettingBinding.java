package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the settings screen. It holds four RelativeLayout rows and an image for the user
 * country.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final ImageView ivUserCountry;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlPopSize;

  /**
   * The four row parameters are all RelativeLayouts. Swapping two still compiles, so keep this
   * order.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBarLayoutBinding commonTitleBar, @NonNull ImageView ivUserCountry,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlPopSize) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.ivUserCountry = ivUserCountry;
    this.rlAbout = rlAbout;
    this.rlCountry = rlCountry;
    this.rlDownload = rlDownload;
    this.rlPopSize = rlPopSize;
  }

  /**
   * Returns rootView, which is also a RelativeLayout like the rows.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
