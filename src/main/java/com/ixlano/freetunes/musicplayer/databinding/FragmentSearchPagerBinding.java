/*
 * Binds the search results layout: a LinearLayout root with a ViewPager2 and a TabLayout. bind
 * looks up search_pager before search_tabs and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The pager and tabs are
 * exposed as plain fields, and this binding does not link them to each other.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xmuisc.freetunes.musicplayer.R;

/** The search results page: the video and playlist tabs over their pager. */
public final class FragmentSearchPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 searchPager;

  @NonNull
  public final TabLayout searchTabs;

  private FragmentSearchPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 searchPager, @NonNull TabLayout searchTabs) {
    this.rootView = rootView;
    this.searchPager = searchPager;
    this.searchTabs = searchTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent only for layout params. addView runs only when
    // attachToParent is true, so a null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_search_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPagerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error path below names the child that was missing.
    missingId: {
      id = R.id.search_pager;
      ViewPager2 searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.search_tabs;
      TabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      // The constructor takes the pager before the tabs, matching the lookup order above.
      return new FragmentSearchPagerBinding((LinearLayout) rootView, searchPager, searchTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
