/*
 * Gives typed access to the page's ScrollView root and its four required children: two
 * TagFlowLayouts, a LinearLayout and a TextView. The inflate overloads create the tree and defer
 * to bind, which resolves flow_history, flow_popular, ll_history and tv_clear in that order. The
 * binding is built only if all four exist. Otherwise the id held at the failed lookup is turned
 * into its resource name and thrown in a NullPointerException.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.flowlayout.TagFlowLayout;
import com.xmuisc.freetunes.musicplayer.R;

/** The search screen's first page: history tags with their clear button, and popular tags. */
public final class FragmentSearchDefaultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final TagFlowLayout flowPopular;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvClear;

  private FragmentSearchDefaultBinding(@NonNull ScrollView rootView,
      @NonNull TagFlowLayout flowHistory, @NonNull TagFlowLayout flowPopular,
      @NonNull LinearLayout llHistory, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.flowHistory = flowHistory;
    this.flowPopular = flowPopular;
    this.llHistory = llHistory;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides the error: if flow_popular and tv_clear are both absent,
    // only flow_popular is reported, because the block exits on the first miss.
    missingId: {
      id = R.id.flow_history;
      TagFlowLayout flowHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.flow_popular;
      TagFlowLayout flowPopular = ViewBindings.findChildViewById(rootView, id);
      if (flowPopular == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ScrollView.
      return new FragmentSearchDefaultBinding((ScrollView) rootView, flowHistory, flowPopular,
          llHistory, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
