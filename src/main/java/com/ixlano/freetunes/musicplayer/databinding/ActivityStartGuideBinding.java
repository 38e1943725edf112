/*
 * Binds the start guide layout: a LinearLayout root with an ad container, a Banner used as the
 * guide pager, its CircleIndicator and a text action view. bind resolves the four children by id
 * in that order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one. The two inflate
 * overloads differ only in whether a parent is supplied.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ActivityStartGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final Banner guidePager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView newsAction;

  public ActivityStartGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull Banner guidePager,
      @NonNull CircleIndicator indicator, @NonNull TextView newsAction) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.guidePager = guidePager;
    this.indicator = indicator;
    this.newsAction = newsAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the break path below reports the current id. For
    // example, with indicator absent, ad_container and guide_pager are found, then the block exits
    // with id equal to the indicator id.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.guide_pager;
      // findChildViewById is generic, so its result is typed as Banner through the assignment. A
      // view with this id of another type would fail with a ClassCastException.
      Banner guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.news_action;
      TextView newsAction = ViewBindings.findChildViewById(rootView, id);
      if (newsAction == null) {
        break missingId;
      }

      return new ActivityStartGuideBinding((LinearLayout) rootView, adContainer, guidePager,
          indicator, newsAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
