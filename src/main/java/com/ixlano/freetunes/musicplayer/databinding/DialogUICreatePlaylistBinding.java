package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the create-playlist dialog: the name field plus cancel and create TextViews under a
 * LinearLayout root.
 */
public final class DialogUICreatePlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  public DialogUICreatePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull TextView tvCancel, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
