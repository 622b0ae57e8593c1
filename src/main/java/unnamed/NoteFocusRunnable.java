package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * Runs shortly after the note dialog is shown: puts the focus in its text field and opens the
 * keyboard for it.
 */
public final class NoteFocusRunnable implements Runnable {
    public final EpubReaderActivity activity;

    public NoteFocusRunnable(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EpubNoteDialogFragment fragment = EpubReaderActivity.getNoteFragment(activity);
        // The dialog may already be gone, or its view not yet made.
        if (fragment == null || fragment.txtNote == null || !fragment.txtNote.isEnabled()) {
            return;
        }
        fragment.txtNote.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(fragment.txtNote, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
