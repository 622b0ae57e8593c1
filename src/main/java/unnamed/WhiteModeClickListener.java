/*
 * Click handler that switches the EPUB reader activity to white mode; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class WhiteModeClickListener implements View.OnClickListener {

    public final EpubReaderActivity activity;

    public WhiteModeClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchToWhiteMode();
    }
}
