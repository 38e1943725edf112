package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.TopAppBarLayout;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * References to a recycler screen with an empty-state view and a shuffle floating action button.
 */
public final class FragmentMainRecyclerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final TopAppBarLayout appBarLayout;

    /**
     * empty and emptyText belong to the empty state, and showing or hiding them is left to the
     * caller.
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

    /**
     * Returns rootView, the top-level CoordinatorLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
