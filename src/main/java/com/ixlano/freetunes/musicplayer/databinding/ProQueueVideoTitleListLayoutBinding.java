/*
 * Binds a list row: a FrameLayout root with the fl_cover frame, iv_cover image, rl_download and
 * rl_more containers, and tv_rank, tv_subtitle and tv_title texts. bind finds the seven children
 * in a fixed order. The first one missing stops the search with a NullPointerException naming it;
 * otherwise a holder with every field set is returned. There is no inflate method, so it binds
 * rows that already exist.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

public final class ProQueueVideoTitleListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * fl_cover and iv_cover are each looked up from the root, so binding succeeds wherever the image
   * sits in the tree.
   */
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
   * Lookup order is fl_cover, iv_cover, rl_download, rl_more, tv_rank, tv_subtitle, tv_title.
   */
  @NonNull
  public static ProQueueVideoTitleListLayoutBinding bind(@NonNull View rootView) {
    // If fl_cover, iv_cover and rl_download are found but rl_more is not, the block exits with id
    // equal to R.id.rl_more.
    int id;
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires a FrameLayout root.
      return new ProQueueVideoTitleListLayoutBinding((FrameLayout) rootView, flCover, ivCover,
          rlDownload, rlMore, tvRank, tvSubtitle, tvTitle);
    }
    // Turns the failed id into its resource name, so the exception message names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
