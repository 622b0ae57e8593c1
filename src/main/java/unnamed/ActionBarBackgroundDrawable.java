/*
 * Draws an action bar container's background by delegating to drawables held on the container.
 * When its flag h is set, only g is drawn. Otherwise e is drawn and then f on top, the latter only
 * when i is also set. getOutline makes the same h choice but takes the outline from g or e and
 * never from f. Alpha and colour filter calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        // A set h switches to g alone, so e and f are skipped entirely even when they are present.
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.draw(canvas);
            }
        } else {
            if (actionBarContainer.e != null) {
                actionBarContainer.e.draw(canvas);
            }

            // Drawn after e, so f paints over it.
            if (actionBarContainer.f != null && actionBarContainer.i) {
                actionBarContainer.f.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so no opacity is promised.
        return 0;
    }

    @Override
    public void getOutline(Outline outline) {
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.getOutline(outline);
            }
        } else if (actionBarContainer.e != null) {
            actionBarContainer.e.getOutline(outline);
        }
    }
}
