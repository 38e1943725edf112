/*
 * Binds the create-playlist dialog layout: an AppCompatEditText et_name and two TextViews,
 * tv_cancel and tv_create. inflate builds R.layout.dialog_u_i_create_playlist and hands the root
 * to bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; pass null and false to inflate without a parent.
   */
  @NonNull
  public static DialogUICreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_u_i_create_playlist, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogUICreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If et_name is found but tv_cancel is not, the block exits with id set to R.id.tv_cancel,
      // and that name appears in the exception.
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      return new DialogUICreatePlaylistBinding((LinearLayout) rootView, etName, tvCancel, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
