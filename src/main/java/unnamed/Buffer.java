package unnamed;

import ir.privazo.native_libs.native_libsJNI;

/**
 * Native output stream handle written through by NativeOutputStream.
 */
public class Buffer {
    public transient long nativeHandle;
    public transient boolean owned;

    public Buffer(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativeHandle = cPtr;
    }

    /** Opens the file for writing on the native side; this wrapper owns it. */
    public Buffer(String fileName, String filePath) {
        this(native_libsJNI.Fe6b26e129eb6ab18aae77a4125026bd9(fileName, filePath), true);
    }

    /** Frees the native side only when owned, and at most once. */
    public synchronized void release() {
        if (nativeHandle != 0) {
            if (owned) {
                owned = false;
                native_libsJNI.Fd131024a559dcb21825878faa88f9005(nativeHandle);
            }
            nativeHandle = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
