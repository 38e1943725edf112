/*
 * Holds direct references to the views of a playback-controls layout rooted in a ConstraintLayout:
 * skip, play/pause, repeat and shuffle buttons, a Material Slider, elapsed and total time labels,
 * title and text labels and a volume container. The constructor sets all twelve final references
 * once from its arguments, and getRoot returns the same root. Unlike the other Slider-based
 * control bindings it has no songInfo field, so shared code that writes song details must skip
 * that label here.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLockScreenPlaybackControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton nextButton;

    public final FloatingActionButton playPauseButton;

    public final AppCompatImageButton previousButton;

    /**
     * A Material Slider, so the playback position is written as a float value inside the Slider's
     * configured range.
     */
    public final Slider progressSlider;

    public final AppCompatImageButton repeatButton;

    public final AppCompatImageButton shuffleButton;

    /**
     * Elapsed and total time are plain text views; the caller converts positions into display
     * strings.
     */
    public final MaterialTextView songCurrentProgress;

    public final MaterialTextView songTotalTime;

    public final MaterialTextView text;

    public final MaterialTextView title;

    /**
     * Only a FrameLayout reference; this class never adds anything to it.
     */
    public final FrameLayout volumeFragmentContainer;

    public FragmentLockScreenPlaybackControlsBinding(ConstraintLayout rootView,
                                                      AppCompatImageButton nextButton, FloatingActionButton playPauseButton,
                                                      AppCompatImageButton previousButton, Slider progressSlider,
                                                      AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton,
                                                      MaterialTextView songCurrentProgress, MaterialTextView songTotalTime,
                                                      MaterialTextView text, MaterialTextView title,
                                                      FrameLayout volumeFragmentContainer) {
        // All twelve arguments are stored unchanged; the parameter list has no songInfo, so
        // songTotalTime comes straight after songCurrentProgress.
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.progressSlider = progressSlider;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.songCurrentProgress = songCurrentProgress;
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
