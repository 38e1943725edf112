package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the download path settings screen. It has one row and one label each for the
 * audio and video paths.
 */
public final class ActivityDownlaodPathSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final RelativeLayout rlAudioPath;

  @NonNull
  public final RelativeLayout rlVideoPath;

  @NonNull
  public final TextView tvAudioPath;

  @NonNull
  public final TextView tvVideoPath;

  /**
   * Arguments are stored as given. Two RelativeLayouts and two TextViews sit in pairs, so a swap
   * still compiles.
   */
  public ActivityDownlaodPathSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull RelativeLayout rlAudioPath, @NonNull RelativeLayout rlVideoPath,
      @NonNull TextView tvAudioPath, @NonNull TextView tvVideoPath) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.rlAudioPath = rlAudioPath;
    this.rlVideoPath = rlVideoPath;
    this.tvAudioPath = tvAudioPath;
    this.tvVideoPath = tvVideoPath;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
