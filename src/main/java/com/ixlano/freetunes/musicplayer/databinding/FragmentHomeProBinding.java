/*
 * Binds the home fragment layout: a RelativeLayout root with an included loading layout and a
 * RecyclerView. inflate, offered only with an explicit parent and attach flag, creates the tree
 * and calls bind. bind first resolves the loading include and wraps it in
 * CommonLoadingLayoutBinding, then finds rv_content. It throws a NullPointerException naming
 * whichever id was missing first.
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

public final class FragmentHomeProBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonLoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  public FragmentHomeProBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLoadingLayoutBinding loadingLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Wrapping the include here lets the binding expose the loading views through
      // loadingLayout's own fields rather than a raw View.
      CommonLoadingLayoutBinding binding_loadingLayout = CommonLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout as the top-level view.
      return new FragmentHomeProBinding((RelativeLayout) rootView, binding_loadingLayout, rvContent);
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
