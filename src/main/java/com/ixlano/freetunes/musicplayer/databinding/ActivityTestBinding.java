/*
 * Binds the activity_test layout, a LinearLayout root holding one AutoCompleteTextView. With a
 * single required child, bind skips the labeled block and checks the one lookup inline. It throws
 * a NullPointerException with the resource name if the view is absent.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteCountry;

  private ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteCountry) {
    this.rootView = rootView;
    this.autocompleteCountry = autocompleteCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Only autocomplete_country is looked up; the root needs no lookup.
    int id = R.id.autocomplete_country;
    AutoCompleteTextView autocompleteCountry = ViewBindings.findChildViewById(rootView, id);
    if (autocompleteCountry == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the text view was found, so neither field of the binding is null.
    return new ActivityTestBinding((LinearLayout) rootView, autocompleteCountry);
  }
}
