/*
 * Binds the local-music screen layout: a LinearLayout root holding an included title bar, a
 * TabLayout and a ViewPager2. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order. It returns a binding holding all three, or throws
 * naming the first id it could not find. The title bar comes from an included layout, so it is
 * wrapped in its own binding rather than kept as a plain view.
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

public final class ActivityLocalTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLocalTabBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarLayoutBinding commonTitleBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent still supplies layout
    // params for the root. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so breaking out of this block reports
    // exactly the view that was missing. The checks stop at the first absent child.
    missingId: {
      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // The included title bar gets its own binding, built before the next child is looked up.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLocalTabBinding((LinearLayout) rootView, binding_commonTitleBar, tabLayout,
          viewPager);
    }
    // The numeric id is turned into its resource name only on this failure path, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
