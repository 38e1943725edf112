package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widget.views.MultiStateView;

/**
 * View holder for the artist detail screen. All fields are final and set only by the constructor.
 */
public final class ActivityArtistDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final RecyclerView rootRecyclerview;

  @NonNull
  public final MultiStateView stateLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ActivityArtistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull RecyclerView rootRecyclerview, @NonNull MultiStateView stateLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.rootRecyclerview = rootRecyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the RelativeLayout rootView, the top of this screen's hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
