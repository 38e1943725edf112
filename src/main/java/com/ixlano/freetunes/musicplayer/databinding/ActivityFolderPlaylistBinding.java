/*
 * Holds typed references to the views of activity_folder_playlist: a RelativeLayout root with the
 * title bar include, the RecyclerView and the empty text. inflate builds the layout and hands it
 * to bind, which looks up each child by id. If any child is absent, bind throws with the missing
 * view's resource name.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

/**
 * Views of a playlist's detail screen: the title bar, the song list and its empty text.
 */
public final class ActivityFolderPlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBarLayoutBinding commonTitleBar;

  @NonNull
  public final RecyclerView recFolder;

  @NonNull
  public final TextView tvEmpty;

  public ActivityFolderPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBarLayoutBinding commonTitleBar, @NonNull RecyclerView recFolder,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.recFolder = recFolder;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so that bind sees the layout's own root. It is added to
    // parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_folder_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break at the first absent view. id still holds that view's
    // id, which the lines after the block turn into its name.
    missingId: {
      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so its own binding is built from the view found here.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.rec_folder;
      RecyclerView recFolder = ViewBindings.findChildViewById(rootView, id);
      if (recFolder == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // This cast holds only while the layout's root stays a RelativeLayout.
      return new ActivityFolderPlaylistBinding((RelativeLayout) rootView, binding_commonTitleBar,
          recFolder, tvEmpty);
    }
    // For example, a layout without tv_empty gives a message ending in that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
