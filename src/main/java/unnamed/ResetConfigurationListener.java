/*
 * Forwards each click to the reader activity's reset handler; the listener holds only that
 * activity reference and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Puts the reader text settings back to their defaults.
 */
public final class ResetConfigurationListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public ResetConfigurationListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onResetConfigurationClick();
    }
}
