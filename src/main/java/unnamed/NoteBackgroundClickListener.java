/*
 * Keeps the note dialog fragment it was constructed with and passes that same fragment to the
 * static requestHide on each click.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * Tapping the note's background dismisses the note dialog through
 * EpubNoteDialogFragment.requestHide.
 */
public class NoteBackgroundClickListener implements View.OnClickListener {
    public final EpubNoteDialogFragment fragment;

    public NoteBackgroundClickListener(EpubNoteDialogFragment epubNoteDialogFragment) {
        this.fragment = epubNoteDialogFragment;
    }

    @Override
    public void onClick(View v) {
        EpubNoteDialogFragment.requestHide(this.fragment);
    }
}
