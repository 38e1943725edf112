/*
 * Holds the views of the search screen layout so callers use typed fields instead of lookups.
 * inflate creates the LinearLayout tree, adds it to a parent if asked, and calls bind. bind finds
 * the fragment container first and the included top bar second, wrapping the top bar in
 * SearchTopLayoutBinding. A missing child makes bind throw with that child's resource name.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

/** The search screen: the included top bar and the container of its pages. */
public final class ActivitySearchBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final SearchTopLayoutBinding topSearch;

  private ActivitySearchBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchFragmentContainer, @NonNull SearchTopLayoutBinding topSearch) {
    this.rootView = rootView;
    this.searchFragmentContainer = searchFragmentContainer;
    this.topSearch = topSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBaseBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks matters only for the error: if both children are absent, only
    // search_fragment_container is named.
    missingId: {
      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_search;
      View topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }
      SearchTopLayoutBinding binding_topSearch = SearchTopLayoutBinding.bind(topSearch);

      return new ActivitySearchBaseBinding((LinearLayout) rootView, searchFragmentContainer,
          binding_topSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
