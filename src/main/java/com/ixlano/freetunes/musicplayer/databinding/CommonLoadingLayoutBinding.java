/*
 * Binds a loading layout and keeps only its LinearLayout root. bind requires a child with id view
 * to be present as an AVLoadingIndicatorView, and throws a NullPointerException naming that id if
 * it is absent. There is no inflate method, so callers supply an already built view.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.loading.AVLoadingIndicatorView;
import com.xmuisc.freetunes.musicplayer.R;

public final class CommonLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommonLoadingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static CommonLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view;
      AVLoadingIndicatorView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout.
      return new CommonLoadingLayoutBinding((LinearLayout) rootView);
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
