/*
 * Binds a list screen rooted in a CoordinatorLayout: an app bar, a recycler list, an empty-state
 * panel with its text, and a floating shuffle button. inflate builds the view tree from a layout
 * resource and hands it to bind, which looks up each child by id in a fixed order and then builds
 * the binding through the constructor. If any of the five children is absent, bind throws with the
 * resource name of the first missing id, so a layout change that drops or renames one of these
 * views fails when the binding is created.
 */
package code.name.monkey.retromusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.name.monkey.retromusic.views.TopAppBarLayout;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentMainRecyclerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final TopAppBarLayout appBarLayout;

    /**
     * Looked up with the platform id android.R.id.empty, not an app-defined id, so the layout must
     * use that id for this panel.
     */
    public final LinearLayout empty;

    public final MaterialTextView emptyText;

    public final InsetsRecyclerView recyclerView;

    public final FloatingActionButton shuffleButton;

    public FragmentMainRecyclerBinding(CoordinatorLayout rootView, TopAppBarLayout appBarLayout,
                                        LinearLayout empty, MaterialTextView emptyText, InsetsRecyclerView recyclerView,
                                        FloatingActionButton shuffleButton) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.empty = empty;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.shuffleButton = shuffleButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout params from a parent and
     * is not attached anywhere.
     */
    public static FragmentMainRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates with attachToRoot false so the root view itself is returned; a non-null parent
        // is still used to produce fitting layout params for it.
        View root = inflater.inflate(R.layout.fragment_main_recycler, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child makes this method throw even though
        // the root may already be in the parent.
        return bind(root);
    }

    /**
     * Checks children in the order appBarLayout, empty, emptyText, recyclerView, shuffleButton; if
     * both emptyText and shuffleButton are absent, only emptyText is reported, because the first
     * null exits the block.
     */
    public static FragmentMainRecyclerBinding bind(View rootView) {
        int id;
        // Labelled block: each break jumps past the return straight to the throw, with id still
        // holding the view id that was just not found.
        missingId: {
            id = R.id.appBarLayout;
            // ViewBindings.findChildViewById searches only the children of rootView, so rootView
            // itself can never match one of these ids.
            TopAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = android.R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shuffleButton;
            FloatingActionButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
            if (shuffleButton == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout; any other root type throws
            // ClassCastException here even when all five children exist.
            return new FragmentMainRecyclerBinding((CoordinatorLayout) rootView, appBarLayout, empty,
                    emptyText, recyclerView, shuffleButton);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
