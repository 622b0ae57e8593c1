/*
 * Animation property that moves a view's top-left corner. set rounds the PointF's x and y into
 * left and top while keeping the current right and bottom, so the view changes size rather than
 * shifting as a whole. get always returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPositionProperty2 extends Property {
    public ViewPositionProperty2(Class clazz, String name) {
        super(clazz, name);
    }

    @Override
    public Object get(Object object) {
        View view = (View) object;
        return null;
    }

    @Override
    public void set(Object object, Object value) {
        View view = (View) object;
        PointF pos = (PointF) value;
        ViewUtils2.setLeftTopRightBottom(view, Math.round(pos.x),
                Math.round(pos.y), view.getRight(),
                view.getBottom());
    }
}
