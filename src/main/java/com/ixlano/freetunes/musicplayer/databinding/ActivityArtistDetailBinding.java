/*
 * Binds the artist-detail layout: an ad container, the shared title bar, a RecyclerView, a
 * MultiStateView and a SwipeRefreshLayout, all held in final fields under a RelativeLayout root.
 * The two inflate methods build the layout and pass its root to bind. bind looks up each child in
 * a fixed order and stops at the first one missing, so only a complete binding is ever returned.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widget.views.MultiStateView;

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

  @NonNull
  public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error report. Reaching the return inside
    // means all five children were found.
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
      // A title bar missing its own children throws from CommonTitleBarLayoutBinding.bind rather
      // than here.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.root_recyclerview;
      RecyclerView rootRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rootRecyclerview == null) {
        break missingId;
      }

      id = R.id.state_layout;
      MultiStateView stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityArtistDetailBinding((RelativeLayout) rootView, adContainer, binding_commonTitleBar, rootRecyclerview, stateLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. For example, a layout without
    // swipe_refresh fails only after the four earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
