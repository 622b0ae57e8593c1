/*
 * Runs the cleanup that follows the reader's np frame animation; the start and repeat hooks are
 * empty.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Hides the np frame and resets the reader once the animation ends.
 */
public class ReaderHideAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;

    public ReaderHideAnimationListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the frame no longer takes layout space.
        activity.npFrame.setVisibility(View.GONE);
        EpubReaderActivity.dismissHighlightPopup(activity);
        EpubReaderActivity.getPageNavigator(activity).refresh();
        // Cleared last, so the flag stays set until the frame is hidden and the page navigator is
        // refreshed.
        activity.noteAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
