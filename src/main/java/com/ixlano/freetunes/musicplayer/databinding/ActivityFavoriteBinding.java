package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View holder for the favorites screen. It has a title bar, a tab strip, a pager and an ad
 * container.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * The included title bar binding is named favToolbar here, not commonTitleBar.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding favToolbar;

  @NonNull
  public final TabLayout tabFav;

  @NonNull
  public final ViewPager vpFav;

  public ActivityFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding favToolbar,
      @NonNull TabLayout tabFav, @NonNull ViewPager vpFav) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.favToolbar = favToolbar;
    this.tabFav = tabFav;
    this.vpFav = vpFav;
  }

  /**
   * Part of the ViewBinding contract, returning rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
