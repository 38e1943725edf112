/*
 * Holds direct references to the views of a playback-controls layout rooted in a ConstraintLayout,
 * so player code can reach its skip, play/pause, repeat and shuffle buttons, progress Slider, text
 * labels and volume container without repeated id lookups. The constructor sets all thirteen final
 * references once, storing each argument as given with no null or membership checks. getRoot
 * returns the same ConstraintLayout that was passed in as rootView. Any object holding this
 * binding therefore shares these exact view instances with the on-screen hierarchy.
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

public final class FragmentColorPlayerPlaybackControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton nextButton;

    public final FloatingActionButton playPauseButton;

    public final AppCompatImageButton previousButton;

    /**
     * A Material Slider rather than a SeekBar, so position updates go through its float value
     * within its valueFrom/valueTo range, not an integer progress.
     */
    public final Slider progressSlider;

    public final AppCompatImageButton repeatButton;

    public final AppCompatImageButton shuffleButton;

    /**
     * songCurrentProgress and songTotalTime are plain text views, so callers must format elapsed
     * and total time themselves before setting them.
     */
    public final MaterialTextView songCurrentProgress;

    public final MaterialTextView songInfo;

    public final MaterialTextView songTotalTime;

    public final MaterialTextView text;

    public final MaterialTextView title;

    /**
     * Typed only as a FrameLayout; this class never adds children to it, so whatever it hosts must
     * be placed by the holder of the binding.
     */
    public final FrameLayout volumeFragmentContainer;

    public FragmentColorPlayerPlaybackControlsBinding(ConstraintLayout rootView,
                                                       AppCompatImageButton nextButton, FloatingActionButton playPauseButton,
                                                       AppCompatImageButton previousButton, Slider progressSlider,
                                                       AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton,
                                                       MaterialTextView songCurrentProgress, MaterialTextView songInfo,
                                                       MaterialTextView songTotalTime, MaterialTextView text,
                                                       MaterialTextView title, FrameLayout volumeFragmentContainer) {
        // Assignments follow the parameter order exactly; because every field is final, a binding
        // can never be re-pointed at other views after construction.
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
     * Fulfils the ViewBinding contract by returning the stored root itself, not a copy, so changes
     * made through it show on screen.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
