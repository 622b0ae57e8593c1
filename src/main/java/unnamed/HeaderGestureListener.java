package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ir.privazo.privazo_epub.view.EpubReaderView;

/**
 * A confirmed tap on the page header cycles the header format (book and chapter, chapter, book).
 */
public class HeaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EpubReaderView readerView;

    public HeaderGestureListener(EpubReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        EpubReaderView.cycleSpreadMode(readerView);
        return true;
    }
}
