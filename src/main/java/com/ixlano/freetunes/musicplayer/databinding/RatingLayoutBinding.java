/*
 * Binds the rating dialog layout: a LinearLayout root with cancel and rate buttons, two tip texts
 * and five star images. Both inflate() overloads end in bind(), which checks all nine children in
 * a fixed order. Only bind() builds an instance, so every field of a holder is non-null.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

public final class RatingLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot(). getRoot() returns LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView rateResultTip;

  @NonNull
  public final ImageView rateStar1;

  @NonNull
  public final ImageView rateStar2;

  @NonNull
  public final ImageView rateStar3;

  @NonNull
  public final ImageView rateStar4;

  @NonNull
  public final ImageView rateStar5;

  @NonNull
  public final TextView rateTip;

  /**
   * The constructor is private, so the only way to get an instance is through bind(), which has
   * already found every view.
   */
  private RatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnRate, @NonNull TextView rateResultTip, @NonNull ImageView rateStar1,
      @NonNull ImageView rateStar2, @NonNull ImageView rateStar3, @NonNull ImageView rateStar4,
      @NonNull ImageView rateStar5, @NonNull TextView rateTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRate = btnRate;
    this.rateResultTip = rateResultTip;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.rateTip = rateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means nothing is attached. The root's layout_* attributes also get
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the rating layout's root itself. That root is what
    // bind() expects, and it is attached by hand afterwards if asked.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up, so the error after the block can name it.
    int id;
    // Any failed lookup breaks out of this block. The code after the block is reached only when a
    // view is missing.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.rate_result_tip;
      TextView rateResultTip = ViewBindings.findChildViewById(rootView, id);
      if (rateResultTip == null) {
        break missingId;
      }

      // The stars are checked in order from 1 to 5. For example, if rate_star3 is missing, stars 1
      // and 2 are found, id still holds rate_star3, and the message names that view.
      id = R.id.rate_star1;
      ImageView rateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rate_star2;
      ImageView rateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rate_star3;
      ImageView rateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rate_star4;
      ImageView rateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rate_star5;
      ImageView rateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar5 == null) {
        break missingId;
      }

      id = R.id.rate_tip;
      TextView rateTip = ViewBindings.findChildViewById(rootView, id);
      if (rateTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the stars between rateResultTip and
      // rateTip. The root cast throws ClassCastException if the root is not a LinearLayout.
      return new RatingLayoutBinding((LinearLayout) rootView, btnCancel, btnRate, rateResultTip,
          rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, rateTip);
    }
    // The int ID is turned into its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
