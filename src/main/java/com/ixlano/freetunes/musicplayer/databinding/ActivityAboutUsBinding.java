package com.ixlano.freetunes.musicplayer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the About screen. Every field is final and set once in the constructor.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView appName;

    /**
     * Binding of an included title bar, so its views are reached through this object.
     */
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

    /**
     * Part of the ViewBinding contract. The RelativeLayout rootView is the view to attach.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
