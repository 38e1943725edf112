/*
 * Binds the favourites layout: an ad container, a title bar, a TabLayout and a ViewPager under a
 * RelativeLayout root. bind locates each by id in turn and returns the set only when all four are
 * present. The title bar sits under the id fav_toolbar yet reuses CommonTitleBarLayoutBinding, the
 * same nested binding other screens use for common_title_bar.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to the
    // parent by addView afterwards.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the statements after this block, which build the
    // error from the last id set.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fav_toolbar;
      View favToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favToolbar == null) {
        break missingId;
      }
      // Wraps the found include so the activity can reach the title bar's inner views without
      // another lookup.
      CommonTitleBarLayoutBinding binding_favToolbar = CommonTitleBarLayoutBinding.bind(favToolbar);

      id = R.id.tab_fav;
      TabLayout tabFav = ViewBindings.findChildViewById(rootView, id);
      if (tabFav == null) {
        break missingId;
      }

      id = R.id.vp_fav;
      ViewPager vpFav = ViewBindings.findChildViewById(rootView, id);
      if (vpFav == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((RelativeLayout) rootView, adContainer, binding_favToolbar, tabFav, vpFav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended. For example, a missing
    // tab_fav stops the lookup before vp_fav is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
