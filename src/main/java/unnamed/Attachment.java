/*
 * Java wrapper around a native object used through JNI calls: it keeps the pointer and whether it
 * owns that memory, and frees owned memory once, on release or finalization.
 */
package unnamed;

import ir.privazo.native_libs.native_libsJNI;

public class Attachment {
    public transient boolean ownsMemory;
    public transient long nativePointer;

    public Attachment(long pointer, boolean memoryOwner) {
        this.ownsMemory = memoryOwner;
        this.nativePointer = pointer;
    }

    public Attachment() {
        // Creates a new native object and takes ownership of it.
        this(native_libsJNI.F8aced589f5ec93d9418bfd350240416f(), true);
    }

    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (this.ownsMemory) {
                // Ownership is cleared and the pointer zeroed, so a second release or the
                // finalizer does nothing; synchronized keeps two callers from freeing at once.
                this.ownsMemory = false;
                native_libsJNI.F524935675d1d9bbe689b963859614f9e(this.nativePointer);
            }
            this.nativePointer = 0;
        }
    }

    public String getHref() {
        return native_libsJNI.F2d81f8062312b186fb665ee6d467ff38(this.nativePointer, this);
    }

    @Override
    public void finalize() {
        release();
    }
}
