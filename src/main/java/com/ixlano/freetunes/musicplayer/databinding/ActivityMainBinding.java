/*
 * Binds the main screen, whose root is itself a DrawerLayout holding a loading include, a
 * NavigationView, a BottomNavigationView, a search include and a ViewPager2. bind takes the drawer
 * straight from the root, then finds the other children by id in order. It binds each include
 * through its own class and returns only when every child is present.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the root cast to DrawerLayout for both.
   */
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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed: the drawer is the root, so it is cast directly and can never be
      // reported missing. A root that is not a DrawerLayout throws ClassCastException here, before
      // any search.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_loading;
      View mainLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainLoading == null) {
        break missingId;
      }
      // Binding the loading include also checks its own children, so an absent child of it throws
      // from MainLoadingLayoutPreBinding.bind.
      MainLoadingLayoutPreBinding binding_mainLoading = MainLoadingLayoutPreBinding.bind(mainLoading);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navi_bottom;
      BottomNavigationView naviBottom = ViewBindings.findChildViewById(rootView, id);
      if (naviBottom == null) {
        break missingId;
      }

      id = R.id.top_search;
      View topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }
      // The search bar include gets the same treatment and is exposed as topSearch.
      MainSearchLayoutBinding binding_topSearch = MainSearchLayoutBinding.bind(topSearch);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the rootView and drawerLayout fields one
      // shared instance.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_mainLoading,
          navView, naviBottom, binding_topSearch, viewPager);
    }
    // Names the first missing id. For example, it names main_loading if that include is absent,
    // since id starts there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
