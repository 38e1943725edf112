package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four tab containers under a ConstraintLayout root. All are RelativeLayouts, so only constructor
 * argument order decides which one becomes tab1 through tab4.
 */
public final class DisNaviLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final RelativeLayout tab4;

  public DisNaviLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout tab1,
      @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3, @NonNull RelativeLayout tab4) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
