/*
 * Wraps the home screen layout, whose root is a FrameLayout, and returns that root through the
 * ViewBinding accessor. No child views are looked up, so building the binding cannot fail over a
 * missing id.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityHomeProBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityHomeProBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityHomeProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params to the root.
    return new ActivityHomeProBinding((FrameLayout) inflater.inflate(R.layout.activity_home_pro, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
