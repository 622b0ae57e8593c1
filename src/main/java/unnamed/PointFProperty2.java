/*
 * Property whose setter moves a BoundsTransition.BoundsHolder to a given PointF; the target must
 * be a BoundsHolder and the value a PointF, or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

public final class PointFProperty2 extends Property {
  
    public PointFProperty2(Class cls, String str) {
      super(cls, str);
    }

    @Override
    public PointF get(Object obj) {
      return null;
    }

    @Override
    public void set(Object obj, Object pointF) {
      ((BoundsTransition.BoundsHolder) obj).setPoint((PointF) pointF);
    }
  }
