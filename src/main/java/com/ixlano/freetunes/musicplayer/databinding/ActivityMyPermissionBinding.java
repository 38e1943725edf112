/*
 * Holds typed references to a permission screen's views under a ConstraintLayout root. It only
 * stores what its constructor is given and returns the root from getRoot. The caller must find
 * each view and pass non-null ones, as the annotations require.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as a plain View, so any view class can fill this slot.
   */
  @NonNull
  public final View viewLine;

  public ActivityMyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView tvAllow, @NonNull TextView tvPermission,
      @NonNull TextView tvStart, @NonNull View viewLine) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvAllow = tvAllow;
    this.tvPermission = tvPermission;
    this.tvStart = tvStart;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
