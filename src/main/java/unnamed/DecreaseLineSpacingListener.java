/*
 * Click handler holding one reader activity and relaying every tap on its view to that activity's
 * line-spacing decrease method.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Narrows the line spacing of the reader text.
 */
public final class DecreaseLineSpacingListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public DecreaseLineSpacingListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view argument is unused.
        activity.onDecreaseLineSpacingClick();
    }
}
