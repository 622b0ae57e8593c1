package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * Runs once the note dialog is laid out: the note and its color bar slide down into place over
 * 200 ms. While they move the dialog cannot be closed; afterwards the note field is enabled and
 * closing slides them out again.
 */
public class NoteLayoutRunnable implements Runnable, Animation.AnimationListener {
    public final EpubNoteDialogFragment fragment;

    public NoteLayoutRunnable(EpubNoteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int height = fragment.noteBar.getHeight();
        TranslateAnimation animation = new TranslateAnimation(0, 0, -height, 0);
        animation.setDuration(200);
        animation.setAnimationListener(this);
        fragment.noteScroll.startAnimation(animation);
        TranslateAnimation barAnimation = new TranslateAnimation(0, 0, -height, 0);
        barAnimation.setDuration(200);
        fragment.noteBar.startAnimation(barAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        EpubNoteDialogFragment.setDismissing(fragment, true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        EpubNoteDialogFragment.setDismissing(fragment, false);
        EpubNoteDialogFragment.setSlideEnabled(fragment, true);
        if (fragment.visible) {
            fragment.txtNote.setEnabled(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
