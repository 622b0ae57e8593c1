package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * Closes the note dialog once the note has slid out; the listener, if still set, hears a cancel.
 */
public class NoteSlideOutAnimationListener implements Animation.AnimationListener {
    public final EpubNoteDialogFragment fragment;

    public NoteSlideOutAnimationListener(EpubNoteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (EpubNoteDialogFragment.getListener(fragment) != null) {
            EpubNoteDialogFragment.getListener(fragment).onCancelled();
        }
        fragment.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
