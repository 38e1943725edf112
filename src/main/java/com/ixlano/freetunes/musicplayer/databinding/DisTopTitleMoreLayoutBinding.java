package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Title row with the flMore FrameLayout beside a MaterialTextView, under a RelativeLayout root.
 */
public final class DisTopTitleMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final MaterialTextView tvTitle;

  public DisTopTitleMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMore, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
