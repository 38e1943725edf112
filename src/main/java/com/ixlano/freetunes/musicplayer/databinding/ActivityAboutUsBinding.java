/*
 * Gives an activity typed, final references to the about-us layout's views. inflate builds the
 * layout and hands its root to bind. bind finds every required child by id, wraps the included
 * title bar in its own CommonTitleBarLayoutBinding and returns the set. getRoot returns the root
 * for display. If any required view is absent, bind throws instead of returning a partial binding.
 */
package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xmuisc.freetunes.musicplayer.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView appName;

    @NonNull
    public final CommonTitleBarLayoutBinding commonTitleBar;

    @NonNull
    public final RelativeLayout contact;

    @NonNull
    public final RelativeLayout privacy;

    public ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView appName, @NonNull CommonTitleBarLayoutBinding commonTitleBar,
            @NonNull RelativeLayout contact, @NonNull RelativeLayout privacy) {
        this.rootView = rootView;
        this.appName = appName;
        this.commonTitleBar = commonTitleBar;
        this.contact = contact;
        this.privacy = privacy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself afterwards, so the result is
    // always the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the first view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound by its own class, which checks the
      // title bar's children in turn.
      CommonTitleBarLayoutBinding binding_commonTitleBar = CommonTitleBarLayoutBinding.bind(commonTitleBar);

      id = R.id.contact;
      RelativeLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((RelativeLayout) rootView, appName, binding_commonTitleBar, contact, privacy);
    }
    // Resolves the numeric id to its resource name, so the exception names the missing view. For
    // example, it names the privacy row if only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
