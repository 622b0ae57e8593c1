/*
 * Bitmap drawable that places its bitmap by Android gravity rules and reports a rounded-rectangle
 * outline from the inherited bounds and radius.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

public class GravityRoundRectDrawable extends CircleDrawableBase {

    public GravityRoundRectDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public void applyGravity(int gravity, int w, int h, Rect container, Rect outRect) {
        // The trailing 0 is the left-to-right layout direction, so start and end gravities resolve
        // as left and right.
        Gravity.apply(gravity, w, h, container, outRect, 0);
    }

    @Override
    public void getOutline(Outline outline) {
        updateBounds();
        outline.setRoundRect(bounds, radius);
    }

}
