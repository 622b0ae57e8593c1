package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Click on the note popup frame in the reader.
 */
public final class NpFrameListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public NpFrameListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noteFrameClick();
    }
}
