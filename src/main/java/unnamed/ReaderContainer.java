package unnamed;

import android.view.MotionEvent;

/**
 * The page frame around an EpubTextView: gets the touches of the text (through SpanGestureListener)
 * and owns the header, footer and highlight markers.
 */
public interface ReaderContainer {

    void onTouchDown(MotionEvent event);

    void onTouchMove(MotionEvent event);

    void onTouchUp(MotionEvent event);

    void onSingleTap(MotionEvent event);

    void onLongPress(MotionEvent event);

    void onLongPressMove(MotionEvent event);

    void onLongPressUp(MotionEvent event);

    void setHeader(String text);

    void setFooter(String text);

    void animateHeader(String header);

    void animateFooter(String footer);

    void addHighlightMarker(int textHighlightParentId, int highlightColor, int drawableId, int drawableSize, Object container);

    void removeHighlightMarker(int textHighlightParentId);

    void clearHighlightMarkers();
}
