/*
 * Binds the ranking screen with the same parts as the video list binding: an ad container, a
 * shared title bar, a shared loading include and a content RecyclerView under a RelativeLayout
 * root. bind resolves them in that order and wraps both includes in their own binding classes. It
 * hands back a complete binding or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final CommonLoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  public ActivityRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull CommonLoadingLayoutBinding loadingLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check lands after this block; only a full run reaches the return.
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
      // Nested bindings let callers reach the inner views of the title bar and the loading layout
      // through one field each.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      CommonLoadingLayoutBinding binding_loadingLayout = CommonLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view error if the root is not a
      // RelativeLayout.
      return new ActivityRankingBinding((RelativeLayout) rootView, adContainer, binding_commonTitleBar, binding_loadingLayout, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if loading_layout is absent, id still holds it, so the message names
    // loading_layout and rv_content is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
