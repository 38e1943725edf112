/*
 * Wraps a plain View root together with a background image view, a MaterialToolbar and a
 * FrameLayout. The constructor stores each one once in a public final field, and getRoot returns
 * the root.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentBlurBinding implements ViewBinding {
  
  public final View rootView;
  
  public final AppCompatImageView colorBackground;
  
  public final MaterialToolbar playerToolbar;
  
  public final FrameLayout statusBarContainer;
  
  /**
   * Each argument is assigned unchanged, so a null argument leaves that field null.
   */
  public FragmentBlurBinding(View rootView, AppCompatImageView colorBackground, MaterialToolbar playerToolbar, FrameLayout statusBarContainer) {
    this.rootView = rootView;
    this.colorBackground = colorBackground;
    this.playerToolbar = playerToolbar;
    this.statusBarContainer = statusBarContainer;
  }
  
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
