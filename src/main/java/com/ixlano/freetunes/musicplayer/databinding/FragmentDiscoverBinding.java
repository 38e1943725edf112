/*
 * Binds the Discover fragment layout, whose root is a MultiStateView wrapping a RecyclerView. bind
 * requires the rv_content child and throws naming it when it is absent. The root itself needs no
 * lookup.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.views.MultiStateView;
import com.xmuisc.freetunes.musicplayer.R;

/**
 * Binding for the Discover tab: the state container (also the root) around the grid.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final MultiStateView rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MultiStateView stateLayout;

  public FragmentDiscoverBinding(@NonNull MultiStateView rootView, @NonNull RecyclerView rvContent,
      @NonNull MultiStateView stateLayout) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Only the RecyclerView is searched for, because the state layout is the root itself.
    int id = R.id.rv_content;
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
    if (rvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root doubles as stateLayout: rootView and stateLayout hold the same MultiStateView
    // object, so a state change made through one field is seen through the other.
    MultiStateView stateLayout = (MultiStateView) rootView;
    return new FragmentDiscoverBinding(stateLayout, rvContent, stateLayout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
