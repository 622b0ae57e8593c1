package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * One tag of a marked-up text run from the engine: a name ("+b", "-highlight", "*offset"...) and its value.
 */
public class MarkupTag {
    public transient long nativePointer;
    public transient boolean owned;

    public MarkupTag(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePointer = cPtr;
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativePointer != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.F6ec4b6dafe0b14de2d046c3a1d571370(nativePointer);
            }
            nativePointer = 0;
        }
    }

    public String getName() {
        return native_libsJNI.F3398241ba27c2b34e139673bf6938824(nativePointer, this);
    }

    public String getValue() {
        return native_libsJNI.F9a1076648caba4154d307cc892baf348(nativePointer, this);
    }

    @Override
    public void finalize() {
        release();
    }
}
