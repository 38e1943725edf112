/*
 * Binds a top-list screen: an ad container, the shared title bar, a RecyclerView and a
 * MultiStateView under a ConstraintLayout root. inflate builds the layout, and bind locates the
 * children in that order, wrapping the title bar include in its own binding. The caller gets all
 * four references together or an exception naming the first missing id.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.widget.views.MultiStateView;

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

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopListBinding bind(@NonNull View rootView) {
    int id;
    // Null checks break out of this block to the error path. The return inside runs only when all
    // four lookups succeed.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // The nested binding validates the title bar's own children, so an incomplete include throws
      // from there.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.state_layout;
      MultiStateView stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; a different root type throws ClassCastException before
      // construction.
      return new ActivityTopListBinding((ConstraintLayout) rootView, adContainer, binding_commonTitleBar, rvContent, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking state_layout reports that name only after ad_container,
    // common_title_bar and rv_content were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
