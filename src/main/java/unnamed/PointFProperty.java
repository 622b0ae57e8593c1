/*
 * Animation property that sets a corner point on a view bounds object; reading it gives null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

public final class PointFProperty extends Property {
    public PointFProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public Object get(Object obj) {
        return null;
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((BoundsTransition.ViewBounds) obj).setCorner((PointF) obj2);
    }
}
