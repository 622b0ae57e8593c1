package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

/**
 * Once the note panel has slid up to a third of the screen, the note editor opens at its new top.
 */
public final class NoteOpenAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;
    public final BookHighlight highlight;
    public final int noteTop;

    public NoteOpenAnimationListener(EpubReaderActivity activity, BookHighlight highlight, int noteTop) {
        this.activity = activity;
        this.highlight = highlight;
        this.noteTop = noteTop;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        EpubReaderActivity.showNoteDialog(activity, highlight, noteTop, EpubReaderActivity.getNoteLeftX(activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
