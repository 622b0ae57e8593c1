/*
 * Forwards a click to EpubReaderActivity.stopSearch, holding the activity for as long as the view
 * keeps this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class EpubStopSearchClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public EpubStopSearchClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopSearch();
    }
}
