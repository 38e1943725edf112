package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the radio list screen. commonTitleBar is a nested binding, not a view; reach the back,
 * more and centre-title views through its own fields.
 */
public final class ActivityUIRadioListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView radioListRec;

  public ActivityUIRadioListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull ProgressBar progress, @NonNull RecyclerView radioListRec) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.progress = progress;
    this.radioListRec = radioListRec;
  }

  /**
   * Returns the RelativeLayout root stored by the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
