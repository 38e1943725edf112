/*
 * inflate() builds the loading layout and passes its root to bind(). bind() only rejects null and
 * wraps the root FrameLayout. getRoot() returns that same FrameLayout.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xmuisc.freetunes.musicplayer.R;

/**
 * The loading cover of the main screen; it has no views of its own to bind.
 */
public final class MainLoadingLayoutPreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MainLoadingLayoutPreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoadingLayoutPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent. The
    // root is then added by hand, which keeps bind() receiving the FrameLayout.
    View root = inflater.inflate(R.layout.main_loading_layout_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoadingLayoutPreBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a holder with a null root, so it
    // fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new MainLoadingLayoutPreBinding((FrameLayout) rootView);
  }
}
