/*
 * Binds the download path settings screen: the shared title bar plus an audio row and a video row,
 * each paired with a TextView, under a LinearLayout root. inflate creates the layout and passes
 * the root to bind. bind resolves the children in order, title bar first, and either returns a
 * complete binding or throws naming the first absent view.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityDownlaodPathSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stored as a nested binding rather than a raw view, so the title bar's own children are
   * reachable through it.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownlaodPathSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlaodPathSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_downlaod_path_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownlaodPathSettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so the error path can name whichever lookup
    // failed.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      // Lookups run in the order of the constructor's parameters. The first absent id ends the
      // search, so later ones are not checked.
      id = R.id.rl_audio_path;
      RelativeLayout rlAudioPath = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPath == null) {
        break missingId;
      }

      id = R.id.rl_video_path;
      RelativeLayout rlVideoPath = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPath == null) {
        break missingId;
      }

      id = R.id.tv_audio_path;
      TextView tvAudioPath = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPath == null) {
        break missingId;
      }

      id = R.id.tv_video_path;
      TextView tvVideoPath = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPath == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
      // other root throws ClassCastException.
      return new ActivityDownlaodPathSettingBinding((LinearLayout) rootView, binding_commonTitleBar,
          rlAudioPath, rlVideoPath, tvAudioPath, tvVideoPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
