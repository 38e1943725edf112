/*
 * Bundles a CoordinatorLayout root with a MaterialToolbar. The constructor stores both as final
 * fields, and getRoot returns the stored root.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityDonationBinding implements ViewBinding {
  
  public final CoordinatorLayout rootView;
  
  public final MaterialToolbar toolbar;
  
  /**
   * Arguments are stored as given with no checks, so a null argument passes straight into its
   * field.
   */
  public ActivityDonationBinding(CoordinatorLayout rootView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }
  
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
