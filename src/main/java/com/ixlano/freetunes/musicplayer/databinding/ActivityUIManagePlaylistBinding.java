/*
 * Holds typed references to the views of the playlist-management layout, so callers reach them
 * without repeated lookups. Both inflate methods build R.layout.activity_u_i_manage_playlist and
 * hand the root to bind. bind finds each of the eight required children by id and stops at the
 * first one that is missing, throwing a NullPointerException that names it. Only when every child
 * is found does it build the holder. Every field is final and set once by the constructor, and
 * getRoot exposes the RelativeLayout that the caller displays or attaches.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

/**
 * When built through bind, each field refers to a view inside rootView's own tree, and none can be
 * reassigned afterwards.
 */
public final class ActivityUIManagePlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ProgressBar progressbarBase;

  @NonNull
  public final RecyclerView rvManage;

  @NonNull
  public final LinearLayout searchNull;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  public ActivityUIManagePlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llDelete, @NonNull ProgressBar progressbarBase,
      @NonNull RecyclerView rvManage, @NonNull LinearLayout searchNull,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivFinish = ivFinish;
    this.llDelete = llDelete;
    this.progressbarBase = progressbarBase;
    this.rvManage = rvManage;
    this.searchNull = searchNull;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUIManagePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout params have no container to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUIManagePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. A parent, when given, still supplies the layout params. Attachment is done by
    // hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_u_i_manage_playlist, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and constructs the binding only if all are
   * found. rootView must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityUIManagePlaylistBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the missing child.
    // For example, if content_frame is found but iv_finish is not, the block exits at the second
    // check with id equal to R.id.iv_finish.
    int id;
    missingId: {
      id = R.id.content_frame;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns the first match in child order, or null.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.progressbar_base;
      ProgressBar progressbarBase = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBase == null) {
        break missingId;
      }

      id = R.id.rv_manage;
      RecyclerView rvManage = ViewBindings.findChildViewById(rootView, id);
      if (rvManage == null) {
        break missingId;
      }

      id = R.id.search_null;
      LinearLayout searchNull = ViewBindings.findChildViewById(rootView, id);
      if (searchNull == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, because any break skips this return.
      return new ActivityUIManagePlaylistBinding((RelativeLayout) rootView, contentFrame, ivFinish, llDelete, progressbarBase, rvManage, searchNull, tvSelect, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/iv_finish in
    // the example above, so the exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
