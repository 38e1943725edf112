/*
 * bind() finds the favourite, history and local-music TextViews under a LinearLayout root and
 * returns them in one holder. The lookups run in that order, and the first one that fails throws a
 * NullPointerException naming its resource. The class only binds, so the layout must already be
 * inflated or included before bind() is called.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

/**
 * The Me tab's three shortcut buttons (favourites, history, local music), included in fragment_me.
 */
public final class MyTopbuttonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView localMusic;

  public MyTopbuttonLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView favorite,
      @NonNull TextView history, @NonNull TextView localMusic) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.history = history;
    this.localMusic = localMusic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTopbuttonLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the ID that was not found.
    int id;
    // Leaving this block by break means a child is missing. Only a full pass reaches the return
    // statement.
    missingId: {
      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.local_music;
      TextView localMusic = ViewBindings.findChildViewById(rootView, id);
      if (localMusic == null) {
        break missingId;
      }

      // The root is cast without a check; a non-LinearLayout root throws ClassCastException.
      return new MyTopbuttonLayoutBinding((LinearLayout) rootView, favorite, history, localMusic);
    }
    // The numeric ID is turned into its resource name, so a missing history view is reported by
    // its history entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
