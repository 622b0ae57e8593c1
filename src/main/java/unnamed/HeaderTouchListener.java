/*
 * Passes each touch on the header view straight to the given GestureDetector and returns its
 * answer as whether the touch was consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ir.privazo.privazo_epub.view.EpubReaderView;

/**
 * Feeds the touches of the page header to its gesture detector.
 */
public class HeaderTouchListener implements View.OnTouchListener {
    public final EpubReaderView readerView;
    public final GestureDetector detector;

    public HeaderTouchListener(EpubReaderView readerView, GestureDetector detector) {
        this.readerView = readerView;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's listener must return true from onDown, or the rest of the gesture never
        // reaches here.
        return detector.onTouchEvent(event);
    }
}
