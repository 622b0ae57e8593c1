/*
 * Closes the EPUB content dialog fragment when the back key is released.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final EpubContentDialogFragment fragment;

    public DialogKeyListener(EpubContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of back is handled; the press and all other keys return false and keep
        // their normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            // The fragment's own close is used rather than letting the dialog handle back.
            fragment.close();
            return true;
        }
        return false;
    }
}
