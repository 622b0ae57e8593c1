/*
 * Hands each click to EpubReaderActivity.switchToNightMode without checking the current theme, so
 * a click while night mode is on calls it again.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Switches the reader to the night theme.
 */
public final class NightModeListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public NightModeListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchToNightMode();
    }
}
