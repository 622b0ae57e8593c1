/*
 * Wraps a source object as a Callable whose call returns that object's C() result.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzbh;

import java.util.concurrent.Callable;

public final class AsyncCallable implements Callable {
    public final zzbh source;

    public AsyncCallable(zzbh zzbh) {
        this.source = zzbh;
    }

    @Override
    public final Object call() {
        return this.source.C();
    }
}
