/*
 * Binds the bottom dialog layout R.layout.bottom_video_more_dialog_layout: a circular cover image,
 * a title and subtitle, and five RelativeLayout rows. inflate creates the tree and passes it to
 * bind. bind finds the eight children in order and stops at the first one missing with a
 * NullPointerException naming it. Otherwise it returns a holder whose fields all point into that
 * tree.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.xmuisc.freetunes.musicplayer.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomVideoMoreDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Circular cover image; bind requires the view at iv_music_cover to be a CircleImageView, or the
   * assignment cast fails.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVideoMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVideoMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind expects. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_video_more_dialog_layout, parent, false);
    // A null parent combined with attachToParent true makes this addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated LinearLayout root. Any other view type fails at the final cast,
   * even when every child is found.
   */
  @NonNull
  public static BottomVideoMoreDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the latest id looked up. If iv_music_cover and ll_add_playlist are found but
    // ll_add_queue is not, the block exits with id equal to R.id.ll_add_queue.
    int id;
    missingId: {
      id = R.id.iv_music_cover;
      CircleImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.ll_add_playlist;
      RelativeLayout llAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlaylist == null) {
        break missingId;
      }

      id = R.id.ll_add_queue;
      RelativeLayout llAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (llAddQueue == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      RelativeLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_play_now;
      RelativeLayout llPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (llPlayNow == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Only reached when no check broke out of the labelled block.
      return new BottomVideoMoreDialogLayoutBinding((LinearLayout) rootView, ivMusicCover, llAddPlaylist, llAddQueue, llDelete, llPlayNow, rlDownload, tvMusicTitle, tvSubtitle);
    }
    // The resource name of the failed id goes into the message, so the error points at the exact
    // child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
