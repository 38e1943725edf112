/*
 * Holds a RelativeLayout root and its MaterialTextView title. It offers only the constructor and
 * getRoot, so callers must find both views themselves and pass them in.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ChartsTopTitleMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  public ChartsTopTitleMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
