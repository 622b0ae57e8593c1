/*
 * Animation property that sets a view's right and bottom edges from a PointF while keeping its
 * left and top, so animating it resizes the view from its top-left corner.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPositionProperty extends Property {
   public ViewPositionProperty(Class type, String name) {
      super(type, name);
   }

   @Override
   public Object get(Object object) {
      View view = (View)object;
      return null;
   }

   @Override
   public void set(Object object, Object value) {
      View view = (View)object;
      PointF point = (PointF)value;
      int left = view.getLeft();
      int top = view.getTop();
      // Coordinates are rounded, so (120.6, 80.4) gives right 121 and bottom 80.
      int right = Math.round(point.x);
      int bottom = Math.round(point.y);
      ViewUtils2.setLeftTopRightBottom(view, left, top, right, bottom);
   }
}
