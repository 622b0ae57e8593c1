package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Click listener that forwards each click to the reader activity's noteContentClick.
 */
public final class NoteContentClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public NoteContentClickListener(EpubReaderActivity epubReaderActivity) {
        activity = epubReaderActivity;
    }

    @Override
    public void onClick(View view) {
        activity.noteContentClick();
    }
}
