/*
 * Routes clicks on the attached view to imgLargeImageClick on the EPUB reader activity it was
 * created with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class LargeImageClickListener implements View.OnClickListener {

    public final EpubReaderActivity activity;

    public LargeImageClickListener(EpubReaderActivity epubReaderActivity) {
        this.activity = epubReaderActivity;
    }

    @Override
    public void onClick(View v) {
        activity.imgLargeImageClick();
    }

}
