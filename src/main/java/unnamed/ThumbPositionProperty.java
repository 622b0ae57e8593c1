/*
 * Property that exposes a ThumbPositionView's thumbPosition as a boxed Float: get reads the field
 * directly, and set goes through setThumbPosition.
 */
package unnamed;

import android.util.Property;

public final class ThumbPositionProperty extends Property {
    public ThumbPositionProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Object get(Object object) {
        return Float.valueOf(((ThumbPositionView)object).thumbPosition);
    }

    @Override
    public void set(Object object, Object value) {
        ((ThumbPositionView)object).setThumbPosition(((Float)value).floatValue());
    }
}
