/*
 * Binds the radio-list layout. The inflate methods build R.layout.activity_u_i_radio_list, and
 * bind then resolves the ad container, progress bar, list and an included title bar. It throws a
 * NullPointerException naming the first id it cannot find. The included title bar is wrapped in
 * its own CommonTitleBarLayoutBinding, so that bar's children are checked as part of this bind.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityUIRadioListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * This is a nested binding rather than a raw view, so the title bar's own bound children are
   * reachable through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView radioListRec;

  public ActivityUIRadioListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
      @NonNull ProgressBar progress, @NonNull RecyclerView radioListRec) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commonTitleBar = commonTitleBar;
    this.progress = progress;
    this.radioListRec = radioListRec;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUIRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUIRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_u_i_radio_list, parent, false);
    // attachToParent true with a null parent calls addView on null, so attachment requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUIRadioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      // Looked up as a plain View because the nested binding below decides what type the included
      // root must be.
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own NullPointerException if ll_back, rl_more
      // or tv_center_title is missing. A broken title bar is therefore reported before progress
      // and radio_list_rec are checked. It also casts the included root to RelativeLayout.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_list_rec;
      RecyclerView radioListRec = ViewBindings.findChildViewById(rootView, id);
      if (radioListRec == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityUIRadioListBinding((RelativeLayout) rootView, adContainer,
          binding_commonTitleBar, progress, radioListRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
