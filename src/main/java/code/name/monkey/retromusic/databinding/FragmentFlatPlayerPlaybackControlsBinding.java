/*
 * Holds direct references to the views of a reduced playback-controls layout rooted in a
 * ConstraintLayout. It has a play/pause button, repeat and shuffle buttons, a SeekBar-based
 * progress bar, text labels and a volume container, but no next or previous button fields. The
 * constructor stores all eleven final references once, and getRoot returns the same root. Code
 * written for the fuller bindings cannot use this one for skip controls.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentFlatPlayerPlaybackControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Here play/pause is an AppCompatImageButton, not a FloatingActionButton, so FAB-only calls
     * such as show or hide are not available on it.
     */
    public final AppCompatImageButton playPauseButton;

    /**
     * An AppCompatSeekBar despite the field name, so progress is set as an integer between zero
     * and getMax.
     */
    public final AppCompatSeekBar progressSlider;

    public final AppCompatImageButton repeatButton;

    public final AppCompatImageButton shuffleButton;

    public final MaterialTextView songCurrentProgress;

    public final MaterialTextView songInfo;

    public final MaterialTextView songTotalTime;

    public final MaterialTextView text;

    public final MaterialTextView title;

    public final FrameLayout volumeFragmentContainer;

    public FragmentFlatPlayerPlaybackControlsBinding(ConstraintLayout rootView,
                                                      AppCompatImageButton playPauseButton, AppCompatSeekBar progressSlider,
                                                      AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton,
                                                      MaterialTextView songCurrentProgress, MaterialTextView songInfo,
                                                      MaterialTextView songTotalTime, MaterialTextView text,
                                                      MaterialTextView title, FrameLayout volumeFragmentContainer) {
        // The constructor takes no skip buttons, so a caller building this binding passes eleven
        // views, starting with the root.
        this.rootView = rootView;
        this.playPauseButton = playPauseButton;
        this.progressSlider = progressSlider;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.songCurrentProgress = songCurrentProgress;
        this.songInfo = songInfo;
        this.songTotalTime = songTotalTime;
        this.text = text;
        this.title = title;
        this.volumeFragmentContainer = volumeFragmentContainer;
    }

    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
