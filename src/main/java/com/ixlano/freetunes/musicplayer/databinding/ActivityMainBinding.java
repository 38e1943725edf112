package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View holder for the main screen. mainLoading and topSearch are nested bindings for included
 * layouts.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this field. drawerLayout is stored separately, and nothing here requires the
   * two to be one object.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MainLoadingLayoutPreBinding mainLoading;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final BottomNavigationView naviBottom;

  @NonNull
  public final MainSearchLayoutBinding topSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and drawerLayout share a type, so swapping them still compiles. Keep this parameter
   * order.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull MainLoadingLayoutPreBinding mainLoading, @NonNull NavigationView navView,
      @NonNull BottomNavigationView naviBottom, @NonNull MainSearchLayoutBinding topSearch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainLoading = mainLoading;
    this.navView = navView;
    this.naviBottom = naviBottom;
    this.topSearch = topSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
