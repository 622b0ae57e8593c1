/*
 * Defines a Gservices setting typed as Float, passing its name and default value straight to the
 * GservicesValue constructor.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;

public final class FloatGservicesValue extends GservicesValue {
    public FloatGservicesValue(String name, Float defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object a(String key) {
        String name = this.b;
        Float defaultValue = (Float)this.c;
        throw new NullPointerException();
    }
}
