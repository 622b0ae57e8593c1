package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * Submit button of the note dialog: hands the chosen color and the typed note to the listener,
 * then closes the dialog without reporting a cancel.
 */
public class NoteSubmitClickListener implements View.OnClickListener {
    public final EpubNoteDialogFragment fragment;

    public NoteSubmitClickListener(EpubNoteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EpubNoteDialogFragment.NoteListener listener = EpubNoteDialogFragment.getListener(fragment);
        if (listener != null) {
            listener.onNoteSubmitted(EpubNoteDialogFragment.getColorIndex(fragment),
                    String.valueOf(fragment.txtNote.getText()));
        }
        fragment.listener = null;
        fragment.close();
    }
}
