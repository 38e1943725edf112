/*
 * Gives typed access to the dialog's LinearLayout root and its RecyclerView. Only the
 * three-argument inflate exists, so callers always pass a parent argument and an attach flag. It
 * inflates without attaching, adds the view when asked, and defers to bind. bind looks up
 * rec_playlist and throws with its resource name if it is absent.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

/**
 * Views of the add-to-playlist dialog: a heading over the list of playlists.
 */
public final class DialogAddToPlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recPlaylist;

  public DialogAddToPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recPlaylist) {
    this.rootView = rootView;
    this.recPlaylist = recPlaylist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root with the parent's layout
    // params. addView then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with a single check: the break jumps straight to building the error from id.
    missingId: {
      id = R.id.rec_playlist;
      RecyclerView recPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recPlaylist == null) {
        break missingId;
      }

      return new DialogAddToPlaylistBinding((LinearLayout) rootView, recPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
