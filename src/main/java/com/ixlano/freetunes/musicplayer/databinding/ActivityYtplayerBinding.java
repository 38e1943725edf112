/*
 * Binds the player screen's layout, R.layout.activity_ytplayer, to twenty typed child-view fields
 * plus the root. Player code can then drive the buttons, seek bar, duration labels, cover image
 * and list directly. inflate builds the tree, optionally attaches it to a parent, then delegates
 * to bind. bind resolves every child in a fixed order and either returns a fully populated holder
 * or throws a NullPointerException naming the first id it could not find. No field of a binding
 * produced by bind is null, and none can be reassigned.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xmuisc.freetunes.musicplayer.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import com.common.widget.loading.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All public fields are final, so a binding stays tied to the tree it was bound to. Binding a
 * newly inflated tree means creating a new instance.
 */
public final class ActivityYtplayerBinding implements ViewBinding {
  /**
   * Root of the layout, a LinearLayout; bind casts the view it is given to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * Loading indicator from com.common.widget.loading. The view declared at btn_buffering must be
   * this class, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final AVLoadingIndicatorView btnBuffering;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final FrameLayout btnFrame;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPlaymode;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView durationEnd;

  @NonNull
  public final TextView durationStart;

  /**
   * Circular image from the de.hdodenhof circleimageview library, bound from iv_album_cover.
   */
  @NonNull
  public final CircleImageView ivAlbumCover;

  @NonNull
  public final ImageView ivYoutubeTag;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * AppCompat seek bar; the layout must declare a compatible type at seek_bar, for the same cast
   * reason as the other typed fields.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, so a caller can assemble a binding from views it already holds. bind is the path that
   * takes every view from a single root.
   */
  public ActivityYtplayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull AVLoadingIndicatorView btnBuffering, @NonNull ImageView btnDown,
      @NonNull ImageView btnFavourite, @NonNull FrameLayout btnFrame, @NonNull ImageView btnMore,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlayPause, @NonNull ImageView btnPlaymode,
      @NonNull ImageView btnPrevious, @NonNull TextView durationEnd, @NonNull TextView durationStart,
      @NonNull CircleImageView ivAlbumCover, @NonNull ImageView ivYoutubeTag,
      @NonNull RelativeLayout llBack, @NonNull RelativeLayout rlTopLayout,
      @NonNull RecyclerView rvContent, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBuffering = btnBuffering;
    this.btnDown = btnDown;
    this.btnFavourite = btnFavourite;
    this.btnFrame = btnFrame;
    this.btnMore = btnMore;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPlaymode = btnPlaymode;
    this.btnPrevious = btnPrevious;
    this.durationEnd = durationEnd;
    this.durationStart = durationStart;
    this.ivAlbumCover = ivAlbumCover;
    this.ivYoutubeTag = ivYoutubeTag;
    this.llBack = llBack;
    this.rlTopLayout = rlTopLayout;
    this.rvContent = rvContent;
    this.seekBar = seekBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params have no container to resolve against,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself. Attachment, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.activity_ytplayer, parent, false);
    // attachToParent true with a null parent calls addView on null, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in alphabetical id order, from ad_container through tv_title. That order
   * decides which id is reported when more than one is missing.
   */
  @NonNull
  public static ActivityYtplayerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the failed view. For example, with
    // ad_container and btn_buffering present but btn_down absent, id ends as R.id.btn_down.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below rootView only and returns null when nothing matches; that
      // null is what each check below tests.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_buffering;
      AVLoadingIndicatorView btnBuffering = ViewBindings.findChildViewById(rootView, id);
      if (btnBuffering == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btn_frame;
      FrameLayout btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_playmode;
      ImageView btnPlaymode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaymode == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.duration_end;
      TextView durationEnd = ViewBindings.findChildViewById(rootView, id);
      if (durationEnd == null) {
        break missingId;
      }

      id = R.id.duration_start;
      TextView durationStart = ViewBindings.findChildViewById(rootView, id);
      if (durationStart == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      CircleImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_youtube_tag;
      ImageView ivYoutubeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeTag == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      // Reached only after all twenty lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new ActivityYtplayerBinding((LinearLayout) rootView, adContainer, btnBuffering, btnDown, btnFavourite, btnFrame, btnMore, btnNext, btnPlayPause, btnPlaymode, btnPrevious, durationEnd, durationStart, ivAlbumCover, ivYoutubeTag, llBack, rlTopLayout, rvContent, seekBar, tvSubtitle, tvTitle);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing view
    // by name, for example one ending in id/btn_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
