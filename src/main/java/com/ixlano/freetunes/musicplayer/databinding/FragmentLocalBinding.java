/*
 * Binds the local list fragment, whose layout is a lone RecyclerView. bind does no child lookup:
 * it casts the root and stores it twice, as the root and as recyclerview.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentLocalBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView. Without this
    // check, the casts below would pass null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields refer to the same object, so getRoot() and recyclerview give the same view.
    RecyclerView recyclerview = (RecyclerView) rootView;
    return new FragmentLocalBinding((RecyclerView) rootView, recyclerview);
  }
}
