package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * First button of the page info overlay: closes the overlay, like the second button and the
 * overlay itself.
 */
public final class ReaderActionClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public ReaderActionClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EpubReaderActivity.removePageInfoView(activity);
    }
}
