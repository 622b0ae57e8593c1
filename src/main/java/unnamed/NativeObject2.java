/*
 * Java handle to a native object addressed by nativePointer. getSize and getItemAt pass the
 * pointer and this handle to native_libsJNI calls, and getItemAt wraps each result in a new
 * MarkupTag. The owned flag decides whether dispose passes the pointer to native code before
 * clearing it.
 */
package unnamed;

import ir.privazo.native_libs.native_libsJNI;

public class NativeObject2 {
    public transient boolean owned;
    public transient long nativePointer;

    public NativeObject2(long nativePoniter, boolean ownable) {
        this.owned = ownable;
        this.nativePointer = nativePoniter;
    }

    /**
     * Synchronized, so dispose and finalize racing on different threads hand the pointer to native
     * code at most once. The pointer is zeroed even when not owned, so a second call does nothing.
     */
    public synchronized void dispose() {
        if(this.nativePointer != 0L) {
            if(this.owned) {
                this.owned = false;
                native_libsJNI.Fcf373e10a551dc0c78d8b22b6dfcd685(this.nativePointer);
            }

            this.nativePointer = 0L;
        }
    }

    public long getSize() {
        return native_libsJNI.F382db7930a98d3b271d55a0960bd6129(nativePointer, this);
    }

    @Override
    public void finalize() {
        this.dispose();
    }

    public MarkupTag getItemAt(int index) {
        return new MarkupTag(native_libsJNI.F190020014741693e2e2a29cc260c41f0(nativePointer, this, index), false);
    }
}
