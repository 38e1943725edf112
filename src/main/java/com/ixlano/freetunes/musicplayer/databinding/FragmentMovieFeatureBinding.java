/*
 * Pairs the fragment_movie_feature root with its rv_content list. The single-argument inflate
 * delegates with no parent and no attachment, and the three-argument form inflates and optionally
 * attaches. bind performs the one lookup, throwing a NullPointerException with the resource name
 * when rv_content is absent.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

/**
 * Binding of the FrameLayout root and its RecyclerView.
 */
public final class FragmentMovieFeatureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  public FragmentMovieFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_feature, parent, false);
    // A null parent combined with attachToParent true makes addView fail here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieFeatureBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block; the check and the throw sit inline.
    int id = R.id.rv_content;
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
    if (rvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new FragmentMovieFeatureBinding((FrameLayout) rootView, rvContent);
  }
}
