package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native list of longs (child atom ids of a node).
 */
public class Event {
    public transient long nativePointer;
    public transient boolean owned;

    public Event(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.Fdf7d48452dba6e01e4f1581f07e23bfc(nativePointer);
            }
            nativePointer = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
