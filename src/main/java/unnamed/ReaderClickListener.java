/*
 * Click handler that removes the page info view from the EPUB reader activity through its static
 * helper.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ReaderClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public ReaderClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EpubReaderActivity.removePageInfoView(activity);
    }
}
