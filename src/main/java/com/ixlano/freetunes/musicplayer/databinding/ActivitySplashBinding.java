package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the splash screen, rooted in a FrameLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView des3;

  @NonNull
  public final RelativeLayout enterLayout;

  /**
   * Both views are stored as given, with no runtime null checks.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView des3,
      @NonNull RelativeLayout enterLayout) {
    this.rootView = rootView;
    this.des3 = des3;
    this.enterLayout = enterLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
