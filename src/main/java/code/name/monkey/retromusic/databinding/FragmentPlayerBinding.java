/*
 * Holds references to a player screen's root, a colour gradient background view, a
 * MaterialToolbar, a SnowfallView effect view and a status bar container, all stored once by the
 * constructor as final fields. The root is typed only as View, so getRoot gives no layout-specific
 * API and callers must not cast it to a particular layout type.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.jetradarmobile.snowfall.SnowfallView;

public final class FragmentPlayerBinding implements ViewBinding {
    public final View rootView;

    /**
     * Typed as a bare View, so only generic View properties such as background or alpha can be set
     * through it.
     */
    public final View colorGradientBackground;

    public final MaterialToolbar playerToolbar;

    public final SnowfallView snowfallView;

    public final FrameLayout statusBarContainer;

    public FragmentPlayerBinding(View rootView, View colorGradientBackground,
                                  MaterialToolbar playerToolbar, SnowfallView snowfallView,
                                  FrameLayout statusBarContainer) {
        // All five arguments are stored unchanged, with no check that they belong to rootView.
        this.rootView = rootView;
        this.colorGradientBackground = colorGradientBackground;
        this.playerToolbar = playerToolbar;
        this.snowfallView = snowfallView;
        this.statusBarContainer = statusBarContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
