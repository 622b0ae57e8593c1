/*
 * Click handler that asks EpubNoteDialogFragment, through its static requestHide, to hide the
 * given note dialog fragment on every click.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

public class NoteDialogClickListener implements View.OnClickListener {
    public final EpubNoteDialogFragment fragment;

    public NoteDialogClickListener(EpubNoteDialogFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EpubNoteDialogFragment.requestHide(this.fragment);
    }
}
