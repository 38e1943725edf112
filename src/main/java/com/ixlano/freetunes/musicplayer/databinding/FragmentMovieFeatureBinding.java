package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only its FrameLayout root.
 */
public final class FragmentMovieFeatureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMovieFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
  }

  /**
   * Returns that FrameLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
