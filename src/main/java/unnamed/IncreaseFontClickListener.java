/*
 * Click handler that forwards each click to the EpubReaderActivity's font-size increase handler,
 * ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class IncreaseFontClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public IncreaseFontClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onIncreaseFontSizeClick();
    }
}
