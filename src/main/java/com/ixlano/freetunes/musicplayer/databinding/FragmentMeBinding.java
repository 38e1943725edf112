package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the fragment inside a NestedScrollView root. include is a nested
 * MyTopbuttonLayoutBinding, so reach its views through its fields; view is a plain View.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final MyTopbuttonLayoutBinding include;

  @NonNull
  public final TextView manage;

  @NonNull
  public final RecyclerView recPlaylist;

  @NonNull
  public final View view;

  public FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout adContainer,
      @NonNull MyTopbuttonLayoutBinding include, @NonNull TextView manage,
      @NonNull RecyclerView recPlaylist, @NonNull View view) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.include = include;
    this.manage = manage;
    this.recPlaylist = recPlaylist;
    this.view = view;
  }

  /**
   * Returns the NestedScrollView root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
