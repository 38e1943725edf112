package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one queue row. tvRank, tvSubtitle and tvTitle are all TextViews, and rlDownload and
 * rlMore are both RelativeLayouts, so only argument order tells them apart.
 */
public final class ProQueueVideoTitleListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ProQueueVideoTitleListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView ivCover,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlMore,
      @NonNull TextView tvRank, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.rlDownload = rlDownload;
    this.rlMore = rlMore;
    this.tvRank = tvRank;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout root, not flCover.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
