/*
 * Animation listener that, once the animation ends, opens the note dialog for its highlight at the
 * activity's note position; the coordinates are read at end time, not when the listener is built.
 * Start and repeat are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

public class HighlightAnimationListener2 implements Animation.AnimationListener {
    public final EpubReaderActivity activity;
    public final BookHighlight highlight;

    public HighlightAnimationListener2(EpubReaderActivity activity, BookHighlight highlight) {
        this.activity = activity;
        this.highlight = highlight;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        EpubReaderActivity.showNoteDialog(activity, highlight, EpubReaderActivity.getNoteTopY(activity), EpubReaderActivity.getNoteLeftX(activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
