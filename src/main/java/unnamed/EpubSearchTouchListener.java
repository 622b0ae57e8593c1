/*
 * Hides the soft keyboard of the search dialog's text field whenever the view this listener is
 * attached to is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

public class EpubSearchTouchListener implements View.OnTouchListener {

    public final EpubSearchViewDialogFragment fragment;

    public EpubSearchTouchListener(EpubSearchViewDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewUtils.hideKeyboard(fragment.searchEditText);
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }

}
