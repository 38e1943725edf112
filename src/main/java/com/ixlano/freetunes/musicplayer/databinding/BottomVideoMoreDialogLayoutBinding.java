package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the bottom sheet of video actions. The five action rows are all RelativeLayouts, so
 * constructor argument order alone decides which field each row lands in.
 */
public final class BottomVideoMoreDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivMusicCover;

  @NonNull
  public final RelativeLayout llAddPlaylist;

  @NonNull
  public final RelativeLayout llAddQueue;

  @NonNull
  public final RelativeLayout llDelete;

  @NonNull
  public final RelativeLayout llPlayNow;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvSubtitle;

  public BottomVideoMoreDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivMusicCover, @NonNull RelativeLayout llAddPlaylist,
      @NonNull RelativeLayout llAddQueue, @NonNull RelativeLayout llDelete,
      @NonNull RelativeLayout llPlayNow, @NonNull RelativeLayout rlDownload,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivMusicCover = ivMusicCover;
    this.llAddPlaylist = llAddPlaylist;
    this.llAddQueue = llAddQueue;
    this.llDelete = llDelete;
    this.llPlayNow = llPlayNow;
    this.rlDownload = rlDownload;
    this.tvMusicTitle = tvMusicTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the LinearLayout root passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
