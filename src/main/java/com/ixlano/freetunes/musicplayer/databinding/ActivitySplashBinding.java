/*
 * Binds the splash layout's two required children, the des3 TextView and the enter_layout
 * RelativeLayout, under a FrameLayout root. inflate builds the layout, and bind checks des3 first
 * and enter_layout second. It returns both or throws with the name of the first absent one.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView des3;

  @NonNull
  public final RelativeLayout enterLayout;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView des3,
      @NonNull RelativeLayout enterLayout) {
    this.rootView = rootView;
    this.des3 = des3;
    this.enterLayout = enterLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own FrameLayout, added to the
    // parent only when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.des3;
      TextView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      id = R.id.enter_layout;
      RelativeLayout enterLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; anything else throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, des3, enterLayout);
    }
    // For example, with des3 absent, id still holds des3 and enter_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
