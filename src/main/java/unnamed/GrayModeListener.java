/*
 * Click handler that asks the epub reader activity to switch to its gray theme; it keeps no state
 * of its own.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Switches the reader to the gray theme.
 */
public final class GrayModeListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public GrayModeListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchToGrayMode();
    }
}
