/*
 * Forwards a click to the reader activity's buy-full-version action.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class BuyFullVersionClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public BuyFullVersionClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Holds no state of its own; all behavior comes from the activity.
        activity.buyFullVersionClick();
    }
}
