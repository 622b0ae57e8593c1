package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native list of strings (the book's spine hrefs, toc titles and hrefs).
 */
public class Spine {
    public transient long nativePointer;
    public transient boolean owned;

    public Spine(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.F2478d3a8498f33bcfc902e7c260d387d(nativePointer);
            }
            nativePointer = 0;
        }
    }

    public long size() {
        return native_libsJNI.F4062a175c64be58d6af53c446cd4213a(nativePointer, this);
    }

    public String get(int index) {
        return native_libsJNI.F1343dc074d3256965e09c62a562c53fc(nativePointer, this, index);
    }

    @Override
    public void finalize() {
        release();
    }
}
