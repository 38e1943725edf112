/*
 * Holds direct references to the views of a home screen rooted in a CoordinatorLayout: an app bar
 * with a toolbar and title text, a scroll container, a content area, an image header and one
 * clickable row. The constructor stores all nine final references once, and getRoot returns the
 * same root. One reference is itself a binding for an included layout, so its views are reached
 * one level deeper.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.HomeImageLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentHomeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * appBarLayout, toolbar and appNameText are separate references, so the title text and the
     * toolbar can be styled independently.
     */
    public final AppBarLayout appBarLayout;

    public final MaterialTextView appNameText;

    public final RelativeLayout buyVip;

    /**
     * A NestedScrollView holds at most one direct child, so scrollable content must sit inside
     * that single child.
     */
    public final NestedScrollView container;

    public final ConstraintLayout contentContainer;

    /**
     * A nested binding, not a view; its own getRoot gives the included layout's root, and its
     * fields give that layout's views.
     */
    public final HomeContentBinding homeContent;

    public final HomeImageLayout imageLayout;

    public final Toolbar toolbar;

    /**
     * homeContent must be a binding already built over views inside this hierarchy, since the
     * constructor only stores it.
     */
    public FragmentHomeBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
                                MaterialTextView appNameText, RelativeLayout buyVip, NestedScrollView container,
                                ConstraintLayout contentContainer, HomeContentBinding homeContent,
                                HomeImageLayout imageLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appNameText = appNameText;
        this.buyVip = buyVip;
        this.container = container;
        this.contentContainer = contentContainer;
        this.homeContent = homeContent;
        this.imageLayout = imageLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout passed as rootView, not contentContainer.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
