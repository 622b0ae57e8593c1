/*
 * Forwards a paused activity: a() wraps the stored activity in an ObjectWrapper and passes it,
 * with the inherited field b, to onActivityPaused on what zzz.c returns for the owner's enclosing
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzz;

public final class ActivityPausedCallback extends zzz.b {
    public final Activity activity;
    public final zzz.c owner;

    public ActivityPausedCallback(zzz.c owner, Activity activity) {
        // The qualified super call binds this instance to the owner's enclosing object and passes
        // true to the base constructor.
        owner.this$0.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void a() throws RemoteException {
        zzz.c(owner.this$0).onActivityPaused(new ObjectWrapper<>(this.activity), this.b);
    }
}
