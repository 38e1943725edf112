/*
 * Binds the search top bar. inflate() creates the layout and passes its root to bind(), which
 * looks up the query field and then the back button. bind() then uses the root itself as
 * mainSearchView. A missing child ends the lookup with a NullPointerException naming its resource.
 * The private constructor means holders come only from bind(), with all views found.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

/** The search screen's top bar: back button and query field; its root is mainSearchView. */
public final class SearchTopLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(), which is typed LinearLayout so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView icSearchText;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the same object as rootView; bind() passes the root for both.
   */
  @NonNull
  public final LinearLayout mainSearchView;

  private SearchTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView icSearchText, @NonNull ImageView ivBack,
      @NonNull LinearLayout mainSearchView) {
    this.rootView = rootView;
    this.icSearchText = icSearchText;
    this.ivBack = ivBack;
    this.mainSearchView = mainSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the bar's own root, which bind() needs. The root is
    // attached separately when asked.
    View root = inflater.inflate(R.layout.search_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here, skipping the return statement.
    missingId: {
      id = R.id.ic_search_text;
      AutoCompleteTextView icSearchText = ViewBindings.findChildViewById(rootView, id);
      if (icSearchText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is not looked up by ID, so it can never be reported missing. Both rootView and
      // mainSearchView end up pointing at the same LinearLayout.
      LinearLayout mainSearchView = (LinearLayout) rootView;

      return new SearchTopLayoutBinding((LinearLayout) rootView, icSearchText, ivBack,
          mainSearchView);
    }
    // id still holds the ID of the failed lookup, either ic_search_text or iv_back, and it is
    // turned into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
