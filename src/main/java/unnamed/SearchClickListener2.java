/*
 * Forwards every click to the reader activity it was given, which opens its search panel; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Search button in the EPUB reader top panel.
 */
public final class SearchClickListener2 implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public SearchClickListener2(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSearchPanel();
    }
}
