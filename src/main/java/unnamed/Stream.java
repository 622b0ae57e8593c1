package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native input stream handle; its read calls are in native_libsJNI.
 */
public class Stream {
    public transient long nativePointer;
    public transient boolean owned;

    public Stream(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.Ffef1ffd53d88998d4110d9c033d5a1e7(nativePointer);
            }
            nativePointer = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
