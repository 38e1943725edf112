/*
 * Gathers the references of one layout into public final fields so callers use them directly. The
 * constructor stores each argument as given, and getRoot returns the stored root. The root is
 * typed as a plain View, unlike bindings whose root is a specific layout class. One field,
 * fragmentArtistContent, has the type FragmentArtistContentBinding rather than a view class.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.BaselineGridTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentArtistDetailsBinding implements ViewBinding {
  
  public final View rootView;
  
  public final AppBarLayout appBarLayout;
  
  public final MaterialCardView artistCoverContainer;
  
  public final BaselineGridTextView artistTitle;
  
  public final FragmentArtistContentBinding fragmentArtistContent;
  
  public final AppCompatImageView image;
  
  public final BaselineGridTextView text;
  
  public final MaterialToolbar toolbar;
  
  public final FrameLayout toolbarContainer;
  
  /**
   * The nine arguments map one-to-one onto the fields in the same order, and no null checks run.
   */
  public FragmentArtistDetailsBinding(View rootView, AppBarLayout appBarLayout, MaterialCardView artistCoverContainer, BaselineGridTextView artistTitle, FragmentArtistContentBinding fragmentArtistContent, AppCompatImageView image, BaselineGridTextView text, MaterialToolbar toolbar, FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.artistCoverContainer = artistCoverContainer;
    this.artistTitle = artistTitle;
    this.fragmentArtistContent = fragmentArtistContent;
    this.image = image;
    this.text = text;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }
  
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
