/*
 * Binds a navigation layout with a ConstraintLayout root and four RelativeLayout tabs. bind is the
 * only factory: it looks up tab1 to tab4 in numeric order and throws a NullPointerException naming
 * the first tab id not found. There is no inflate method, so the view must already exist.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DisNaviLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final RelativeLayout tab4;

  public DisNaviLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout tab1,
      @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3, @NonNull RelativeLayout tab4) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  /**
   * Lookups run tab1, tab2, tab3, tab4. If tab2 and tab4 are both missing, the message names tab2,
   * because the block is left at the first failure.
   */
  @NonNull
  public static DisNaviLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      RelativeLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. A tree whose root is another type throws
      // ClassCastException here, even after all tabs were found.
      return new DisNaviLayoutBinding((ConstraintLayout) rootView, tab1, tab2, tab3, tab4);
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
