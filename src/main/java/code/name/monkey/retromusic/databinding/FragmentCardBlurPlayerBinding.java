/*
 * Wraps a FrameLayout root and six child references: a second FrameLayout, an image view, a bare
 * View field named mask, a toolbar and two MaterialTextViews. The constructor stores each argument
 * in a final field, and getRoot returns the root typed as View.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCardBlurPlayerBinding implements ViewBinding {
  
  public final FrameLayout rootView;
  
  public final FrameLayout cardContainer;
  
  public final AppCompatImageView colorBackground;
  
  public final View mask;
  
  public final MaterialToolbar playerToolbar;
  
  public final MaterialTextView text;
  
  public final MaterialTextView title;
  
  /**
   * The fields keep the references passed in, and nothing here checks or inflates them.
   */
  public FragmentCardBlurPlayerBinding(FrameLayout rootView, FrameLayout cardContainer, AppCompatImageView colorBackground, View mask, MaterialToolbar playerToolbar, MaterialTextView text, MaterialTextView title) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.colorBackground = colorBackground;
    this.mask = mask;
    this.playerToolbar = playerToolbar;
    this.text = text;
    this.title = title;
  }
  
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
