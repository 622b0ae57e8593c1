package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * One listener serves all five color dots of the note dialog; the clicked dot's place in the
 * row is the color index chosen.
 */
public class NoteColorClickListener implements View.OnClickListener {
    public final EpubNoteDialogFragment fragment;

    public NoteColorClickListener(EpubNoteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < fragment.colorCircles.length; i++) {
            if (fragment.colorCircles[i] == v) {
                EpubNoteDialogFragment.setColorIndex(fragment, i);
                return;
            }
        }
    }
}
