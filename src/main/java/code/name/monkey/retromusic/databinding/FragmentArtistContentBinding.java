package code.name.monkey.retromusic.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * References to the artist page's content (fragment_artist_content), included by FragmentArtistDetailsBinding.
 */
public final class FragmentArtistContentBinding implements ViewBinding {
    public final View rootView;

    public FragmentArtistContentBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
