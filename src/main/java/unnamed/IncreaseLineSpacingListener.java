/*
 * Each click is passed on to the activity's onIncreaseLineSpacingClick, which does the work; the
 * listener holds only the activity reference and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Widens the line spacing of the reader text.
 */
public final class IncreaseLineSpacingListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public IncreaseLineSpacingListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onIncreaseLineSpacingClick();
    }
}
