/*
 * Holds nine references beneath a CoordinatorLayout root, from a ConstraintLayout, a card and a
 * RecyclerView to a StatusBarView, a toolbar and three MaterialTextViews. One of them,
 * playerControlsContainer, has a non-view type. The constructor takes all ten references in field
 * order and stores them unchanged in public final fields, and getRoot returns the root.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.StatusBarView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentClassicPlayerBinding implements ViewBinding {
  
  public final CoordinatorLayout rootView;
  
  public final ConstraintLayout playerContainer;
  
  /**
   * Typed as FragmentClassicControlsBinding rather than a View, so whatever it holds is reached
   * through that object, not through this class directly.
   */
  public final FragmentClassicControlsBinding playerControlsContainer;
  
  public final MaterialCardView playerQueueSheet;
  
  public final MaterialTextView playerQueueSubHeader;
  
  public final MaterialToolbar playerToolbar;
  
  public final RecyclerView recyclerView;
  
  public final StatusBarView statusBar;
  
  public final MaterialTextView text;
  
  public final MaterialTextView title;
  
  public FragmentClassicPlayerBinding(CoordinatorLayout rootView, ConstraintLayout playerContainer, FragmentClassicControlsBinding playerControlsContainer, MaterialCardView playerQueueSheet, MaterialTextView playerQueueSubHeader, MaterialToolbar playerToolbar, RecyclerView recyclerView, StatusBarView statusBar, MaterialTextView text, MaterialTextView title) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerControlsContainer = playerControlsContainer;
    this.playerQueueSheet = playerQueueSheet;
    this.playerQueueSubHeader = playerQueueSubHeader;
    this.playerToolbar = playerToolbar;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.text = text;
    this.title = title;
  }
  
  /**
   * Returns the CoordinatorLayout widened to View, as the ViewBinding interface's signature
   * requires.
   */
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
