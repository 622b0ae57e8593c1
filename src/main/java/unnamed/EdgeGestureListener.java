package unnamed;

import android.view.View;

/**
 * A gesture that starts at the edge of a reader page (brightness drag, edge swipe). The page view
 * offers every move past the touch slop to its edge listeners first; a listener that returns true
 * keeps the gesture away from page swiping.
 */
public abstract class EdgeGestureListener {
    /** True while this listener owns the current gesture. */
    public boolean enabled = false;
    /** True once the owned gesture has turned into a drag. */
    public boolean dragging = false;
    public View view;
    public float startX;
    public float startY;
    public float lastX;
    public float lastY;

    /** Called once the touch has moved past the slop; true claims the gesture. */
    public abstract boolean onEdgeSwipeStart(View view, float x, float y);

    public abstract boolean onEdgeSwipeMove(float x, float y);

    public abstract boolean onEdgeSwipeEnd(float x, float y);

    /** Takes the gesture that started at (x, y) on view. */
    public void performEdgeAction(View view, float x, float y, boolean dragging) {
        this.view = view;
        this.startX = x;
        this.startY = y;
        this.lastX = x;
        this.lastY = y;
        this.dragging = dragging;
        this.enabled = true;
    }

    /** Lets go of the gesture, so later moves go to page swiping again. */
    public void onEdgeRelease(float x, float y) {
        this.lastX = x;
        this.lastY = y;
        this.dragging = false;
        this.enabled = false;
    }
}
