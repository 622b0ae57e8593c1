/*
 * Circle drawable whose gravity placement is delegated to MediaKeyState.apply with an extra
 * trailing 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class CircleDrawableCompat extends CircleDrawableBase {
    public CircleDrawableCompat(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override // unnamed.CircleDrawableBase
    public void applyGravity(int gravity, int width, int height, Rect bounds, Rect outRect) {
        MediaKeyState.apply(gravity, width, height, bounds, outRect, 0);
    }
}
