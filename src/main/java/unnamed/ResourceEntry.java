/*
 * Wraps a native pointer from native_libsJNI, together with a flag saying whether this object must
 * free it; release frees owned memory once, and finalize calls release.
 */
package unnamed;

import ir.privazo.native_libs.native_libsJNI;

public class ResourceEntry {
  public transient long nativePointer;
  public transient boolean owned;

  public ResourceEntry(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePointer = cPtr;
  }

  /**
   * Zeroing the pointer makes a second call do nothing; a pointer that is not owned is only
   * forgotten, never freed.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        native_libsJNI.F5b03056044fe6449948259042e856e04(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public long getValue() {
    return native_libsJNI.F8d0cb255f08532f1797f35747602e8cd(nativePointer, this);
  }

  @Override
  public void finalize() {
    release();
  }
}
