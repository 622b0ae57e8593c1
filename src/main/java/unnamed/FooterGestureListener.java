package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ir.privazo.privazo_epub.view.EpubReaderView;

/**
 * A confirmed tap on the page footer switches the footer format (page of total, or page only).
 */
public class FooterGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EpubReaderView readerView;

    public FooterGestureListener(EpubReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        EpubReaderView.toggleLayoutMode(readerView);
        return true;
    }
}
