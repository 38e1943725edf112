/*
 * Holds direct references to the views of a playback-controls layout rooted in a ConstraintLayout:
 * skip buttons, a play/pause button wrapped in a card, repeat and shuffle buttons, a Material
 * Slider, text labels and a volume container. The constructor stores all fourteen final references
 * once, and getRoot returns the same root. Its play/pause, repeat and shuffle fields are plain
 * ImageButton while next and previous are AppCompatImageButton, so code must not assume one button
 * type for all controls.
 */
package code.name.monkey.retromusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentMd3PlayerPlaybackControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton nextButton;

    /**
     * A plain ImageButton, not a FloatingActionButton; its visible background comes from the
     * separate playPauseCard.
     */
    public final ImageButton playPauseButton;

    /**
     * A MaterialCardView, so shape, fill colour and stroke for the play/pause control are changed
     * on this card rather than on the button.
     */
    public final MaterialCardView playPauseCard;

    public final AppCompatImageButton previousButton;

    /**
     * A Material Slider, driven through float values within its configured range.
     */
    public final Slider progressSlider;

    /**
     * repeatButton and shuffleButton are plain ImageButton, so only the ImageButton API is
     * available on them.
     */
    public final ImageButton repeatButton;

    public final ImageButton shuffleButton;

    public final MaterialTextView songCurrentProgress;

    public final MaterialTextView songInfo;

    public final MaterialTextView songTotalTime;

    public final MaterialTextView text;

    public final MaterialTextView title;

    public final FrameLayout volumeFragmentContainer;

    public FragmentMd3PlayerPlaybackControlsBinding(ConstraintLayout rootView,
                                                     AppCompatImageButton nextButton, ImageButton playPauseButton,
                                                     MaterialCardView playPauseCard, AppCompatImageButton previousButton,
                                                     Slider progressSlider, ImageButton repeatButton,
                                                     ImageButton shuffleButton, MaterialTextView songCurrentProgress,
                                                     MaterialTextView songInfo, MaterialTextView songTotalTime,
                                                     MaterialTextView text, MaterialTextView title,
                                                     FrameLayout volumeFragmentContainer) {
        // Every argument is stored as given; playPauseCard must be passed straight after
        // playPauseButton to match the declared order.
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.playPauseCard = playPauseCard;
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
     * Returns the ConstraintLayout passed as rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
