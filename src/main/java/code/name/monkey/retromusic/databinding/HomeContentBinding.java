package code.name.monkey.retromusic.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * References to the home page's content (home_content), included by FragmentHomeBinding.
 */
public final class HomeContentBinding implements ViewBinding {
    public final View rootView;

    public HomeContentBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
