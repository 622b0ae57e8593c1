/*
 * On click, removes the book through the options dialog fragment's static removeBook.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public class DownloadedBookOptionsClickListener2 implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadedBookOptionsClickListener2(DownloadedBookOptionsDialogFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(final View view) {
        DownloadedBookOptionsDialogFragment.removeBook(fragment);
    }
}
