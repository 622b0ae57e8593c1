package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native list of positions (the matches of a search).
 */
public class Slot {
    public transient long nativePointer;
    public transient boolean owned;

    public Slot(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.Fe141769cd4ea2c31bc00ac13c612833a(nativePointer);
            }
            nativePointer = 0;
        }
    }

    /** The item stays owned by the list. */
    public Attachment get(int index) {
        return new Attachment(native_libsJNI.F0425c472acb7b4798c38fe6822d98836(nativePointer, this, index), false);
    }

    @Override
    public void finalize() {
        release();
    }
}
