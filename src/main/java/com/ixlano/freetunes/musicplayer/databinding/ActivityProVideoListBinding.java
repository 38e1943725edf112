package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for a video list screen. It has a title bar, a loading layout binding, an ad
 * container and a RecyclerView.
 */
public final class ActivityProVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  /**
   * Nested binding of an included loading layout, so its views are reached through this object.
   */
  @NonNull
  public final CommonLoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  public ActivityProVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull CommonLoadingLayoutBinding loadingLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
