/*
 * After an animation ends, opens the note dialog for one highlight in the EPUB reader. The start
 * and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

public class HighlightAnimationListener implements  Animation.AnimationListener{
    public final EpubReaderActivity activity;
    public final BookHighlight highlight;

    public HighlightAnimationListener(EpubReaderActivity activity, BookHighlight bookHighlight) {
        this.activity = activity;
        highlight = bookHighlight;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The note position is read from the activity when the animation ends, not when the
        // listener was built.
        EpubReaderActivity.showNoteDialog(activity, highlight, EpubReaderActivity.getNoteTopY(activity), EpubReaderActivity.getNoteLeftX(activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
