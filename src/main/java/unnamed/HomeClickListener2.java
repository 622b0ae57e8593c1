/*
 * Forwards a click on the reader's home button to the activity's onHomeClick; the clicked view is
 * ignored, so one instance can serve any view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Home button in the EPUB reader top panel.
 */
public final class HomeClickListener2 implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public HomeClickListener2(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHomeClick();
    }
}
