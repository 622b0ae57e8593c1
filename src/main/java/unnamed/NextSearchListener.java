/*
 * Hands each click to EpubReaderActivity.onFindNext unchecked; which hit is next, and what happens
 * after the last one, is decided there.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Moves the reader to the next search hit.
 */
public final class NextSearchListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public NextSearchListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFindNext();
    }
}
