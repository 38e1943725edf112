package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the ranking screen. It has the same field names and types as
 * ActivityProVideoListBinding.
 */
public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final CommonLoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  public ActivityRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull CommonLoadingLayoutBinding loadingLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
  }

  /**
   * Returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
