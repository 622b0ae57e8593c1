/*
 * Wraps a RemoteCallback so that equality and hashing follow its underlying IBinder, not the
 * wrapper object.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper {
    public final RemoteCallback binder;

    public BinderWrapper(RemoteCallback binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return binder.asBinder();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BinderWrapper)) {
            return false;
        }
        // Two wrappers holding different proxies for the same binder count as equal.
        return ((BinderWrapper) o).getBinder().equals(binder.asBinder());
    }

    @Override
    public int hashCode() {
        return getBinder().hashCode();
    }
}
