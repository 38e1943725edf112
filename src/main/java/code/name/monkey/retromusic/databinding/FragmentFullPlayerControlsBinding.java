/*
 * Holds direct references to the views of a full playback-controls layout rooted in a
 * ConstraintLayout: skip, play/pause, repeat and shuffle buttons, a Material Slider, time and song
 * text, a volume container, plus a menu and a favourite control. The constructor sets all fifteen
 * final references once with no checks, and getRoot returns the same root. The menu and favourite
 * controls are image views rather than buttons, so any tap behaviour must be wired onto them by
 * the binding's holder.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFullPlayerControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton nextButton;

    public final FloatingActionButton playPauseButton;

    /**
     * An AppCompatImageView, not a button; it only reacts to taps once a click listener is
     * attached to it.
     */
    public final AppCompatImageView playerMenu;

    public final AppCompatImageButton previousButton;

    /**
     * A Material Slider, so progress is a float value within valueFrom..valueTo rather than a
     * SeekBar's integer progress.
     */
    public final Slider progressSlider;

    public final AppCompatImageButton repeatButton;

    public final AppCompatImageButton shuffleButton;

    public final MaterialTextView songCurrentProgress;

    /**
     * Also a plain AppCompatImageView; a favourite state would be shown by changing its drawable.
     */
    public final AppCompatImageView songFavourite;

    public final MaterialTextView songInfo;

    public final MaterialTextView songTotalTime;

    public final MaterialTextView text;

    public final MaterialTextView title;

    public final FrameLayout volumeFragmentContainer;

    public FragmentFullPlayerControlsBinding(ConstraintLayout rootView,
                                              AppCompatImageButton nextButton, FloatingActionButton playPauseButton,
                                              AppCompatImageView playerMenu, AppCompatImageButton previousButton,
                                              Slider progressSlider, AppCompatImageButton repeatButton,
                                              AppCompatImageButton shuffleButton, MaterialTextView songCurrentProgress,
                                              AppCompatImageView songFavourite, MaterialTextView songInfo,
                                              MaterialTextView songTotalTime, MaterialTextView text,
                                              MaterialTextView title, FrameLayout volumeFragmentContainer) {
        // Parameters interleave the image views with the buttons, so callers must pass them
        // exactly in this declared order, since several share a type and would compile if swapped.
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.playerMenu = playerMenu;
        this.previousButton = previousButton;
        this.progressSlider = progressSlider;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.songCurrentProgress = songCurrentProgress;
        this.songFavourite = songFavourite;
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
