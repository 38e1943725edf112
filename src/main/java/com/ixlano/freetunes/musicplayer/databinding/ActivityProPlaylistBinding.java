/*
 * Binds the pro playlist screen: a RelativeLayout root with an included title bar, an included
 * loading layout and a RecyclerView for the content. Either inflate overload creates the tree and
 * passes it to bind. bind resolves the three children by id in a fixed order and wraps the two
 * includes in their own bindings. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityProPlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final CommonLoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  public ActivityProPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull CommonLoadingLayoutBinding loadingLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityProPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pro_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // On each miss the block is left with id still set to the view just searched for. For example,
    // a missing rv_content is reported as that id even though both includes were bound.
    missingId: {
      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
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

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityProPlaylistBinding((RelativeLayout) rootView, binding_commonTitleBar,
          binding_loadingLayout, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
