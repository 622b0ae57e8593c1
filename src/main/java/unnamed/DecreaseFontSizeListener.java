/*
 * Click handler that forwards each tap on its view straight to the reader activity it was built
 * with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Makes the reader text smaller.
 */
public final class DecreaseFontSizeListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public DecreaseFontSizeListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored.
        activity.onDecreaseFontSizeClick();
    }
}
