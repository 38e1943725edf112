/*
 * Binds a header layout made of a RelativeLayout root, a FrameLayout fl_more and a
 * MaterialTextView title. bind finds fl_more and then tv_title, returning the holder when both
 * exist. Otherwise it throws a NullPointerException that names the first missing id. There is no
 * inflate method.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

import com.google.android.material.textview.MaterialTextView;

public final class DisTopTitleMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final MaterialTextView tvTitle;

  public DisTopTitleMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMore, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DisTopTitleMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_more is checked first, so when both children are missing the message names fl_more.
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new DisTopTitleMoreLayoutBinding((RelativeLayout) rootView, flMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
