package unnamed;

import android.widget.FrameLayout;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.presentation.components.MservicesActivity;

/**
 * An audio book of the library's audio tab: a square card whose presenter plays the book on tap.
 */
public class AudioBookListItemViewHolder extends LibraryCellHolder {
    public AudioBookCardView coverView;

    public AudioBookListItemViewHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth) {
        this(itemView, activity, coverWidth, new AudioBookCardView(activity));
    }

    public AudioBookListItemViewHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth, AudioBookCardView card) {
        super(itemView, activity, coverWidth, card, coverWidth);
        coverView = card;
        coverView.setActivity((MainActivity) activity);
        onNormalMode();
    }

    /** The card takes its own taps; the click area lets them through. */
    @Override
    public void onNormalMode() {
        clickArea.setOnClickListener(null);
        clickArea.setClickable(false);
        clickArea.setLongClickable(false);
    }
}
