package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.widget.views.MultiStateView;

/**
 * View holder for the top list screen. It holds a MultiStateView stateLayout and the RecyclerView
 * rvContent.
 */
public final class ActivityTopListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MultiStateView stateLayout;

  public ActivityTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull RecyclerView rvContent, @NonNull MultiStateView stateLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.rvContent = rvContent;
    this.stateLayout = stateLayout;
  }

  /**
   * Returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
