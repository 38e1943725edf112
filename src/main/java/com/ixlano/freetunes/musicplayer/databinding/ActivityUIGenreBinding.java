/*
 * Holds typed references to a genre screen's ad container, shared title bar binding, TabLayout and
 * ViewPager under a RelativeLayout root. It stores what its constructor receives and returns the
 * root from getRoot. The caller must build the title bar binding and find the other views first.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityUIGenreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final TabLayout tlGenre;

  @NonNull
  public final ViewPager vpGenre;

  public ActivityUIGenreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull TabLayout tlGenre, @NonNull ViewPager vpGenre) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.tlGenre = tlGenre;
    this.vpGenre = vpGenre;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
