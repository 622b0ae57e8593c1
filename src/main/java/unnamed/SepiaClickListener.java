package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Switches the EPUB reader activity to sepia mode when the attached view is clicked. The view
 * itself is ignored.
 */
public final class SepiaClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public SepiaClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchToSepiaMode();
    }
}
