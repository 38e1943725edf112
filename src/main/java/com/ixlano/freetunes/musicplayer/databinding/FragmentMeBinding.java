/*
 * Binds the fragment_me layout: a NestedScrollView holding an ad container, an included block, a
 * manage TextView, a playlist RecyclerView and a plain view. inflate builds the tree and calls
 * bind. bind checks each child in order and binds the include through MyTopbuttonLayoutBinding as
 * it goes. It throws a NullPointerException for the first missing id.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * Nested binding created by MyTopbuttonLayoutBinding.bind from the view found at R.id.include.
   */
  @NonNull
  public final MyTopbuttonLayoutBinding include;

  @NonNull
  public final TextView manage;

  @NonNull
  public final RecyclerView recPlaylist;

  /**
   * Typed only as View, so any view class at the view id is accepted.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // attachToParent true with a null parent makes this addView call fail, so attachment requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View, because the nested binding decides what the included root must
      // be.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before manage, rec_playlist and view are checked, so any exception from
      // MyTopbuttonLayoutBinding.bind propagates before those children are looked at.
      MyTopbuttonLayoutBinding binding_include = MyTopbuttonLayoutBinding.bind(include);

      id = R.id.manage;
      TextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.rec_playlist;
      RecyclerView recPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recPlaylist == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new FragmentMeBinding((NestedScrollView) rootView, adContainer, binding_include, manage, recPlaylist, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
