/*
 * Holds direct references to the views of a playback-controls layout rooted in a ConstraintLayout:
 * skip, play/pause, repeat and shuffle buttons, a progress bar, text labels and a volume
 * container. The constructor sets all thirteen final references once from its arguments with no
 * checks. getRoot returns the same root. Unlike the similar Slider-based bindings, its progress
 * control is an AppCompatSeekBar, so code that drives it must use the integer progress API.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFitPlaybackControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton nextButton;

    /**
     * A FloatingActionButton, so play and pause icons are swapped with setImageResource or
     * setImageDrawable like any image view.
     */
    public final FloatingActionButton playPauseButton;

    public final AppCompatImageButton previousButton;

    /**
     * Despite its name this is an AppCompatSeekBar, so positions are whole-number progress values
     * up to getMax, and listeners are SeekBar.OnSeekBarChangeListener rather than Slider
     * listeners.
     */
    public final AppCompatSeekBar progressSlider;

    public final AppCompatImageButton repeatButton;

    public final AppCompatImageButton shuffleButton;

    public final MaterialTextView songCurrentProgress;

    public final MaterialTextView songInfo;

    public final MaterialTextView songTotalTime;

    public final MaterialTextView text;

    public final MaterialTextView title;

    /**
     * Only typed as a FrameLayout; nothing here populates it.
     */
    public final FrameLayout volumeFragmentContainer;

    public FragmentFitPlaybackControlsBinding(ConstraintLayout rootView,
                                               AppCompatImageButton nextButton, FloatingActionButton playPauseButton,
                                               AppCompatImageButton previousButton, AppCompatSeekBar progressSlider,
                                               AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton,
                                               MaterialTextView songCurrentProgress, MaterialTextView songInfo,
                                               MaterialTextView songTotalTime, MaterialTextView text,
                                               MaterialTextView title, FrameLayout volumeFragmentContainer) {
        // Each argument is stored unchanged in its final field; a null argument would only fail
        // later, when that field is used.
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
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
     * Returns the stored ConstraintLayout, which callers use as the view for the whole controls
     * layout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
