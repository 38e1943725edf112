/*
 * Binds fragment_search_result, whose MultiStateView root also serves as the state layout. The
 * lookup runs inside inflate itself and there is no bind method, so apart from the constructor,
 * inflating is the only way to get an instance. A missing rec_search_result gives a
 * NullPointerException naming it.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.views.MultiStateView;
import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final MultiStateView rootView;

  @NonNull
  public final RecyclerView recSearchResult;

  /**
   * The same object as rootView when built by inflate; the two fields are aliases.
   */
  @NonNull
  public final MultiStateView stateLayout;

  public FragmentSearchResultBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView recSearchResult, @NonNull MultiStateView stateLayout) {
    this.rootView = rootView;
    this.recSearchResult = recSearchResult;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this addView call fail, so attachment needs a
      // parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.rec_search_result;
      RecyclerView recSearchResult = ViewBindings.findChildViewById(root, id);
      if (recSearchResult == null) {
        break missingId;
      }

      // The root view itself serves as the state layout.
      MultiStateView stateLayout = (MultiStateView) root;

      // Passes the same MultiStateView twice, as root and as stateLayout. The cast just above
      // throws ClassCastException if the layout's root is another type.
      return new FragmentSearchResultBinding(stateLayout, recSearchResult, stateLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
