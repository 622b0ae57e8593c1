/*
 * Packs one call into a Runnable. run passes the stored result reference, name, origin, value and
 * flag, in that order, to a() on the object reached through owner.a.zzs(). The constructor takes
 * name before origin and value; each field is set from the argument of the same name.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgp;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceEventTask implements Runnable {
    public final AtomicReference result;
    public final String value;
    public final zzgp owner;
    public final String origin;
    public final String name;
    public final boolean flag;

    public ServiceEventTask(zzgp owner, AtomicReference result, String name, String origin, String value, boolean flag) {
        this.owner = owner;
        this.result = result;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.a.zzs().a(this.result, this.name, this.origin, this.value, this.flag);
    }
}
