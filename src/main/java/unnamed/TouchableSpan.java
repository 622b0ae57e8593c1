package unnamed;

import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * A span that takes touches on a page itself (an inline object such as an image). SpanGestureListener
 * stores where it was touched and the geometry of its line before handing it a double tap; single
 * taps over it go to the page as plain taps and long presses are ignored.
 */
public abstract class TouchableSpan extends ReplacementSpan {
    public int touchX;
    public int touchY;
    /** Start x minus end x of the span on its line. */
    public int spanWidth;
    public int lineHeight;
    public int lineTop;

    public abstract void onDoubleTap(View widget);
}
