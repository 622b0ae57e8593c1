/*
 * Property that lets animators read and write a view's transition alpha. get reads through
 * ViewUtils2.getTransitionAlpha, and set writes through ViewUtils2.impl.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public final class ViewAlphaProperty extends Property<View, Float> {
    public ViewAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View object) {
        return ViewUtils2.getTransitionAlpha(object);
    }

    @Override
    public void set(View object, Float value) {
        ViewUtils2.impl.setTransitionAlpha(object, value);
    }
}
