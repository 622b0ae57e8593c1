package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native list of ints (toc levels and parent indexes).
 */
public class Bone {
    public transient long nativePointer;
    public transient boolean owned;

    public Bone(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.F94ef4713bbc27a521d7eb111b89d1b77(nativePointer);
            }
            nativePointer = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
