/*
 * Provides only the inflate overload that takes a parent and an attach flag. bind fetches the
 * Banner by id and pairs it with the FrameLayout root. If the Banner is absent, bind throws a
 * NullPointerException with its resource name.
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

import com.xmuisc.freetunes.musicplayer.R;
import com.youth.banner.Banner;

/**
 * Binding for the Discover banner row: a FrameLayout holding the banner.
 */
public final class DisBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  public DisBannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public static DisBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dis_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisBannerLayoutBinding bind(@NonNull View rootView) {
    // There is a single required child, so the check is inline rather than in a labeled block.
    int id = R.id.banner;
    Banner banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DisBannerLayoutBinding((FrameLayout) rootView, banner);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
