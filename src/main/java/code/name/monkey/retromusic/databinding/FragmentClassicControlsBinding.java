package code.name.monkey.retromusic.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * References to the classic player's controls (fragment_classic_controls), included by FragmentClassicPlayerBinding.
 */
public final class FragmentClassicControlsBinding implements ViewBinding {
    public final View rootView;

    public FragmentClassicControlsBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
