/*
 * Binds fragment_u_i_history: a LinearLayout root with two RecyclerViews, the rl_recommend
 * RelativeLayout and the sv_list_empty ScrollView. inflate builds the tree, attaches it if asked,
 * then checks six ids in a fixed order within the same method. The first absent id ends the check
 * with a NullPointerException naming it; otherwise the four stored views and the root are wrapped.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentUIHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recEmpty;

  @NonNull
  public final RecyclerView recHistory;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final ScrollView svListEmpty;

  public FragmentUIHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recEmpty,
      @NonNull RecyclerView recHistory, @NonNull RelativeLayout rlRecommend,
      @NonNull ScrollView svListEmpty) {
    this.rootView = rootView;
    this.recEmpty = recEmpty;
    this.recHistory = recHistory;
    this.rlRecommend = rlRecommend;
    this.svListEmpty = svListEmpty;
  }

  @NonNull
  public static FragmentUIHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_u_i_history, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, otherwise addView is called
      // on null.
      parent.addView(root);
    }
    // There is no separate bind, so this block does the lookups, and id tracks the latest one for
    // the error message. For example, with rec_empty and rec_history present but rl_recommend
    // absent, the message names rl_recommend.
    int id;
    missingId: {
      id = R.id.rec_empty;
      RecyclerView recEmpty = ViewBindings.findChildViewById(root, id);
      if (recEmpty == null) {
        break missingId;
      }

      id = R.id.rec_history;
      RecyclerView recHistory = ViewBindings.findChildViewById(root, id);
      if (recHistory == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout rlRecommend = ViewBindings.findChildViewById(root, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.sv_list_empty;
      ScrollView svListEmpty = ViewBindings.findChildViewById(root, id);
      if (svListEmpty == null) {
        break missingId;
      }

      // Both this id and tv_list_recommend are required; a layout lacking either fails inflate
      // here.
      id = R.id.tv_list_empty;
      TextView tvListEmpty = ViewBindings.findChildViewById(root, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_list_recommend;
      TextView tvListRecommend = ViewBindings.findChildViewById(root, id);
      if (tvListRecommend == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentUIHistoryBinding((LinearLayout) root, recEmpty, recHistory,
          rlRecommend, svListEmpty);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
