/*
 * Binds the media playback fragment layout: a FrameLayout root holding ExoPlayer's
 * StyledPlayerView. inflate creates the tree, attaches it if asked, and calls bind. bind looks up
 * the player by id and throws a NullPointerException with its resource name when it is absent.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentMvPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView player;

  private FragmentMvPlayBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMvPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMvPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView is reached only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mv_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMvPlayBinding bind(@NonNull View rootView) {
    int id = R.id.player;
    StyledPlayerView player = ViewBindings.findChildViewById(rootView, id);
    if (player == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the player view was found. The root must be a FrameLayout for the cast to
    // hold.
    return new FragmentMvPlayBinding((FrameLayout) rootView, player);
  }
}
