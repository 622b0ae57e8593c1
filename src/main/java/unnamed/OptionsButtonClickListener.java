package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

/**
 * Details button of the downloaded book options: opens the book page.
 */
public final class OptionsButtonClickListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public OptionsButtonClickListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog does not stay above the details screen.
        fragment.dismiss();
        ((MainActivity) fragment.activity).openBookDetails(fragment.book, "longPressDialogForDownloaded");
    }
}
