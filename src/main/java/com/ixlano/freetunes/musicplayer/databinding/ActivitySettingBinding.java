/*
 * Binds the settings screen under a RelativeLayout root: the shared title bar, an image view for
 * the user country, and four RelativeLayout rows for about, country, download and pop size.
 * inflate builds the layout, and bind finds each child by id in a fixed order, wrapping the title
 * bar include in CommonTitleBarLayoutBinding. The activity receives either all six references or
 * an exception naming the first missing one.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  /**
   * The only ImageView here. The lookup below requires the view under iv_user_country to be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivUserCountry;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlPopSize;

  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBarLayoutBinding commonTitleBar, @NonNull ImageView ivUserCountry,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlPopSize) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.ivUserCountry = ivUserCountry;
    this.rlAbout = rlAbout;
    this.rlCountry = rlCountry;
    this.rlDownload = rlDownload;
    this.rlPopSize = rlPopSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added with addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Last id tried; on a break it points at the view that was not found.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // The title bar is resolved first, so a layout missing it fails before any row is checked.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.iv_user_country;
      ImageView ivUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCountry == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      // The last check; getting past it means all six children exist.
      id = R.id.rl_pop_size;
      RelativeLayout rlPopSize = ViewBindings.findChildViewById(rootView, id);
      if (rlPopSize == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, binding_commonTitleBar, ivUserCountry, rlAbout, rlCountry, rlDownload, rlPopSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, a missing rl_about is
    // reported by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
