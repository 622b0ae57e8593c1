/*
 * Holds a force flag, false by default and set from the constructor's first argument.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class SyncEvent {
    public boolean force = false;

    public SyncEvent(boolean force, BookWrapper[] wrappers, int[] commands) {
        this.force = force;
    }
}
