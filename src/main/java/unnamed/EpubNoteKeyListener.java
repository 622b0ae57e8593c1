package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;

/**
 * Dialog key listener that turns the back key into a request to hide the note fragment.
 */
public class EpubNoteKeyListener implements DialogInterface.OnKeyListener {
    public final EpubNoteDialogFragment fragment;

    public EpubNoteKeyListener(EpubNoteDialogFragment epubNoteDialogFragment) {
        this.fragment = epubNoteDialogFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Acts only on the key-up of back and consumes it; the key-down and every other key return
        // false and get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            EpubNoteDialogFragment.requestHide(fragment);
            return true;
        }
        return false;
    }
}
