/*
 * Binds a playlist detail screen rooted in a CoordinatorLayout: an app bar with a toolbar inside a
 * container, a recycler list, a circular progress indicator and an empty-state panel with emoji
 * and text labels. bind checks seven children by id in a fixed order, reuses the root itself as
 * the container field, and then builds the binding through the constructor. If any checked child
 * is missing it throws with that view's resource name instead of returning a half-filled binding.
 * Because container is the root, code that changes container changes the whole screen.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.xmuisc.freetunes.musicplayer.R;

public final class FragmentPlaylistDetailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * Same object as rootView once created through bind, so it is never a separate nested view.
     */
    public final CoordinatorLayout container;

    public final LinearLayout empty;

    public final MaterialTextView emptyEmoji;

    public final MaterialTextView emptyText;

    public final CircularProgressIndicator progressIndicator;

    public final InsetsRecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final FrameLayout toolbarContainer;

    public FragmentPlaylistDetailBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
                                          CoordinatorLayout container, LinearLayout empty, MaterialTextView emptyEmoji,
                                          MaterialTextView emptyText, CircularProgressIndicator progressIndicator,
                                          InsetsRecyclerView recyclerView, MaterialToolbar toolbar,
                                          FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.empty = empty;
        this.emptyEmoji = emptyEmoji;
        this.emptyText = emptyText;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks appBarLayout, empty, emptyEmoji, emptyText, progressIndicator, recyclerView, toolbar
     * and toolbar_container in that order; the first null ends the search, so only one missing
     * view is reported per call.
     */
    public static FragmentPlaylistDetailBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Labelled block: each break skips the return and falls through to the throw after the
        // block.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // No lookup is done for container; the root is cast and reused, so the same
            // CoordinatorLayout is passed twice to the constructor.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            // Uses the platform id android.R.id.empty, so the layout must give the empty panel
            // that exact id.
            id = android.R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyEmoji;
            MaterialTextView emptyEmoji = ViewBindings.findChildViewById(rootView, id);
            if (emptyEmoji == null) {
                break missingId;
            }

            id = R.id.emptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Its id is toolbar_container with an underscore while the field is toolbarContainer,
            // so a layout rename must keep the underscore form.
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // Reaching this line means all eight looked-up children were found; the cast of
            // rootView has already run at the container step, so a non-CoordinatorLayout root
            // fails there before any later lookup.
            return new FragmentPlaylistDetailBinding((CoordinatorLayout) rootView, appBarLayout,
                    container, empty, emptyEmoji, emptyText, progressIndicator, recyclerView, toolbar,
                    toolbarContainer);
        }
        // Turns the failing int id into its full resource name for the exception message; the
        // exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
