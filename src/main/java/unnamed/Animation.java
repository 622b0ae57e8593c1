package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native list of tag lists (NativeObject2).
 */
public class Animation {
    public transient long nativePointer;
    public transient boolean owned;

    public Animation(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.F4435983c2490257d93f69277e5a53aed(nativePointer);
            }
            nativePointer = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
