/*
 * Binds the shared title bar layout; ActivityUIRadioListBinding calls bind on its included title
 * bar view. bind looks up ll_back, rl_more and tv_center_title in that order. It throws a
 * NullPointerException naming the first one absent, and casts the given view to RelativeLayout for
 * the root.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.xmuisc.freetunes.musicplayer.R;

public final class CommonTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final MaterialTextView tvCenterTitle;

  public CommonTitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull RelativeLayout rlMore,
      @NonNull MaterialTextView tvCenterTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlMore = rlMore;
    this.tvCenterTitle = tvCenterTitle;
  }

  /**
   * There is no inflate method, so this only binds views that already exist, such as the root of
   * an include.
   */
  @NonNull
  public static CommonTitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The shared id variable makes the error name the first missing child. With ll_back present
      // and rl_more absent, id is R.id.rl_more when the block is left.
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      MaterialTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the included root is not a RelativeLayout.
      return new CommonTitleBarLayoutBinding((RelativeLayout) rootView, llBack, rlMore,
          tvCenterTitle);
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
