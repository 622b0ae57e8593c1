/*
 * Asks for confirmation, on click, before acting on a downloaded book, and hands the confirmed
 * action to DownloadedBookOptionsHolder.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public final class BookOptionsClickListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public BookOptionsClickListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.activity).showConfirmDialog(
                null, String.format(fragment.getResources().getString(2131755600), fragment.book.title),
                fragment.getResources().getString(2131755578), null,
                new DownloadedBookOptionsHolder(fragment));
    }
}
