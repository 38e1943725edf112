/*
 * Bundles a LinearLayout root with an image view and a text view named slide, held in public final
 * fields that the constructor sets once. getRoot returns the LinearLayout as a plain View.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ActivityLockScreenBinding implements ViewBinding {
  
  public final LinearLayout rootView;
  
  public final AppCompatImageView image;
  
  public final MaterialTextView slide;
  
  public ActivityLockScreenBinding(LinearLayout rootView, AppCompatImageView image, MaterialTextView slide) {
    this.rootView = rootView;
    this.image = image;
    this.slide = slide;
  }
  
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
