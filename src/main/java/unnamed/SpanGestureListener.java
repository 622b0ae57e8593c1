/*
 * Turns raw touches on a page's text into span actions and reader callbacks. The owner feeds every
 * MotionEvent to onTouch, which handles release and long-press moves itself and then passes the
 * event to a GestureDetector that calls back into this listener. Each handler converts the touch
 * to layout coordinates and looks up ClickableLinkSpan, TouchableSpan or Highlight spans near the
 * character under the finger. The handlers share state through fields: longPressSpan is chosen in
 * onDown and read by the later tap, long-press and double-tap callbacks, while touchingLink,
 * longPressed and singleTapHandled decide which callbacks fire. textView, spannableText and
 * callbacks must be set before the first event.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Dispatches gestures on a page's text to its spans and to the page callbacks.
 */
public class SpanGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * onTouch and onDown call this without a null check, so it must be assigned before any event
     * arrives.
     */
    public ReaderContainer callbacks;

    /**
     * Every handler that clears this also sets the span's selected flag to false and invalidates
     * the view so that it repaints.
     */
    public ClickableLinkSpan pressedSpan;
    /**
     * The TouchableSpan under the finger at the last down, or null; tap, long-press and double-tap
     * handling all branch on it.
     */
    public TouchableSpan longPressSpan;
    public Spannable spannableText;
    public EpubTextView textView;

    /**
     * Set on down near a ClickableLinkSpan; it stops onTouchUp and sends scrolls to the default
     * handler instead of onTouchMove.
     */
    public boolean touchingLink = false;
    public boolean singleTapHandled = false;
    /**
     * True after a long press has been reported; while set, moves go to onLongPressMove and new
     * downs are ignored, and release clears it.
     */
    public boolean longPressed = false;

    public GestureDetector gestureDetector;

    public SpanGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Delivers a click to the Highlight under the event and returns true if one was found; any
     * exception during the lookup counts as no hit.
     */
    public final boolean clickSpanAt(MotionEvent e) {
        if (textView == null) {
            return false;
        }

        int x = (int) e.getX();
        int y = (int) e.getY();

        // Maps view coordinates to layout coordinates: for example x 100 with left padding 16 and
        // scrollX 0 gives 84.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);

        // Rejects touches outside the vertical bounds of the resolved line, such as below the last
        // line of text.
        if (layout.getLineTop(line) > y || layout.getLineBottom(line) < y) {
            return false;
        }

        int off = layout.getOffsetForHorizontal(line, x);
        // The search window is one character on each side, shrunk to zero at the line's start or
        // end so that the query stays on this line.
        int[] offsets = new int[]{
              Math.min(1, Math.abs(layout.getLineStart(line) - off)),
              Math.min(1, Math.abs(layout.getLineEnd(line) - off))
        };

        layout.getLineStart(line);

        try {
            boolean endOfLine = off >= layout.getLineEnd(line) - 1 || off <= layout.getLineStart(line);
            float dx = x - layout.getPrimaryHorizontal(off);
            // touches far beyond the text at a line edge hit nothing
            if (endOfLine && Math.abs(dx) >= 15.0F) {
                return false;
            }
            Highlight[] spanArray = spannableText.getSpans(off - offsets[0], off + offsets[1], Highlight.class);
            if (spanArray.length != 0) {
                // When spans overlap, the last span in the returned array receives the click.
                spanArray[spanArray.length - 1].dispatchClick();
                pressedSpan = null;
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Release and cancel are handled before the detector runs, so the long-press-up and touch-up
     * callbacks always see the end of a gesture; clearing longPressed here also keeps that final
     * event from counting as a long-press move.
     */
    public boolean onTouch(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_CANCEL
              || e.getAction() == MotionEvent.ACTION_UP) {
            if (longPressed) {
                callbacks.onLongPressUp(e);
            }

            if (!touchingLink) {
                callbacks.onTouchUp(e);
            }

            longPressed = false;
        }

        if (longPressed) {
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                callbacks.onLongPressMove(e);
            }
        }

        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent arg0) {
        // Clears any pressed link, then forwards the double tap to the TouchableSpan found on down.
        if (pressedSpan != null) {
            pressedSpan.selected = false;
            textView.invalidate();
            pressedSpan = null;
        }
        if (longPressSpan != null) {
            longPressSpan.onDoubleTap(textView);
        }
        return super.onDoubleTap(arg0);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // During a long press a new down changes nothing: the span fields keep their values and
        // onTouchDown is not called.
        if (longPressed) {
            return true;
        }

        spannableText = (Spannable) textView.getText();
        touchingLink = false;

        if (textView != null) {
            // Links get a wider window of up to three characters per side; for example offset 10
            // on a line starting at 8 searches offsets 8 to 13.
            int clickableOffset = 3;
            int x = (int) e.getX();
            int y = (int) e.getY();

            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);

            if (layout.getLineTop(line) <= y && layout.getLineBottom(line) >= y) {
                int off = layout.getOffsetForHorizontal(line, x);
                int[] offsets = new int[]{
                      Math.min(clickableOffset, Math.abs(layout.getLineStart(line) - off)),
                      Math.min(clickableOffset, Math.abs(layout.getLineEnd(line) - off))
                };

                try {
                    boolean clickable = true;
                    boolean endOfLine = off >= layout.getLineEnd(line) - 1 || off <= layout.getLineStart(line);
                    float dx = x - layout.getPrimaryHorizontal(off);
                    if (endOfLine && Math.abs(dx) >= 15.0F) {
                        clickable = false;
                    }
                    // This only marks that a link was touched; the click itself happens in
                    // onSingleTapUp.
                    if (clickable && (spannableText.getSpans(off - offsets[0], off + offsets[1],
                          ClickableLinkSpan.class)).length != 0) {
                        touchingLink = true;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // This second pass skips the line-bounds check and uses only the exact offset, so it can
        // still pick a span on the nearest line.
        TouchableSpan holderSpan = null;
        if (textView != null) {

            int x = (int) e.getX();
            int y = (int) e.getY();

            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            try {

                // TouchableSpan lookup uses the exact offset with no window; only the first span found
                // is recorded.
                TouchableSpan[] spanArray = spannableText.getSpans(off, off, TouchableSpan.class);
                if (spanArray.length != 0) {
                    // Stored in layout coordinates, so padding is not added back here, unlike for
                    // links in onSingleTapUp.
                    spanArray[0].touchX = x;
                    spanArray[0].touchY = y;
                    // Computed as the x of the span start minus the x of the span end.
                    spanArray[0].spanWidth = ((int) layout
                          .getPrimaryHorizontal(spannableText.getSpanStart(spanArray[0]))
                          - (int) layout.getPrimaryHorizontal(spannableText
                          .getSpanEnd(spanArray[0])));
                    spanArray[0].lineHeight = (layout.getLineBottom(line) - layout
                          .getLineTop(line));
                    spanArray[0].lineTop = layout.getLineTop(line);

                    holderSpan = spanArray[0];
                }
            } catch (Exception ignored) {
            }
        }
        // Overwrites the previous value and becomes null when the down is not on a TouchableSpan.
        longPressSpan = holderSpan;
        callbacks.onTouchDown(e);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (pressedSpan != null) {
            pressedSpan.selected = false;
            textView.invalidate();
            pressedSpan = null;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
        if (pressedSpan != null) {
            pressedSpan.selected = false;
            textView.invalidate();
            pressedSpan = null;
        }
        // Over a TouchableSpan a long press does nothing here; elsewhere a Highlight click takes
        // priority over the long-press callback.
        if (longPressSpan == null) {
            // If a Highlight took the click, the long press is not reported and longPressed stays
            // false.
            if (!clickSpanAt(arg0)) {
                callbacks.onLongPress(arg0);
                longPressed = true;
            }
        }
        super.onLongPress(arg0);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A drag that began on a link or after a long press is left to the default handler and
        // does not move the page.
        if (touchingLink || longPressed) {
            if (pressedSpan != null) {
                pressedSpan.selected = false;
                textView.invalidate();
                pressedSpan = null;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        } else {
            // Every other drag is reported as a page move and consumed.
            callbacks.onTouchMove(e2);
            return true;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Reports a tap over a TouchableSpan once; singleTapHandled is set by onSingleTapUp.
        if (!singleTapHandled && longPressSpan != null) {
            callbacks.onSingleTap(e);
            singleTapHandled = true;
        }
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Runs when the finger lifts, before the tap is confirmed. Off a TouchableSpan it tries the
     * links within three characters, then a Highlight through clickSpanAt, and reports a plain
     * single tap only if neither was hit.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean clicked = false;
        if (longPressSpan == null) {
            if (textView != null) {
                int clickableOffset = 3;
                int x = (int) e.getX();
                int y = (int) e.getY();

                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);

                if (layout.getLineTop(line) <= y && layout.getLineBottom(line) >= y) {
                    int off = layout.getOffsetForHorizontal(line, x);
                    int[] offsets = new int[]{
                          Math.min(clickableOffset, Math.abs(layout.getLineStart(line) - off)),
                          Math.min(clickableOffset, Math.abs(layout.getLineEnd(line) - off))
                    };

                    boolean clickable = true;
                    layout.getLineStart(line);

                    try {
                        boolean endOfLine = off >= layout.getLineEnd(line) - 1 || off <= layout.getLineStart(line);
                        float dx = x - layout.getPrimaryHorizontal(off);
                        if (endOfLine && Math.abs(dx) >= 15.0F) {
                            clickable = false;
                        }
                        if (clickable) {
                            ClickableLinkSpan[] spanArray = spannableText.getSpans(off - offsets[0], off + offsets[1],
                                  ClickableLinkSpan.class);
                            if (spanArray.length != 0) {
                                // touched link
                                spanArray[0].touchX = x + textView.getTotalPaddingLeft();
                                spanArray[0].touchY = y + textView.getTotalPaddingTop();
                                spanArray[0].spanEndX = (int) (layout.getPrimaryHorizontal(spannableText
                                      .getSpanEnd(spanArray[0])) + textView.getTotalPaddingLeft());
                                spanArray[0].lineTop = layout.getLineTop(line) + textView.getTotalPaddingTop();
                                spanArray[0].spanWidth = ((int) layout
                                      .getPrimaryHorizontal(spannableText.getSpanStart(spanArray[0]))
                                      - (int) layout.getPrimaryHorizontal(spannableText
                                      .getSpanEnd(spanArray[0])));
                                // Stored as the baseline plus the line's height.
                                spanArray[0].lineExtent = (layout.getLineBaseline(line) + layout.getLineBottom
                                      (line) - layout.getLineTop(line));

                                // invokes the link action
                                spanArray[0].onClick(textView);
                                spanArray[0].selected = false;
                                textView.invalidate();
                                pressedSpan = null;
                                clicked = true;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // Only the first link found is clicked, and a link click skips the Highlight search.
            if (!clicked) {
                if (!clickSpanAt(e)) {
                    callbacks.onSingleTap(e);
                }
            }
        }
        // Left false only over a TouchableSpan, so onSingleTapConfirmed reports that tap; otherwise
        // this method already handled it.
        singleTapHandled = longPressSpan != null ? false : true;
        return super.onSingleTapUp(e);
    }

}
