/*
 * Hands out a new Loader on every create call.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzl;

public final class FunctionFactory {
    public FunctionFactory() { }

    public final Loader create(zzl resource) {
        return new Loader();
    }
}
