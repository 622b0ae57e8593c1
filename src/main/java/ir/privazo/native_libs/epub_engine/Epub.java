/*
 * Wraps a native EPUB object through JNI. The static block loads the native_libs library, and
 * initNatives and releaseNatives pass this class to the native aea and aeb calls. Instance methods
 * get spine and resource data through the static instance field and hand native pointers to
 * native_libsJNI functions. The spine is fetched lazily and cached in the spine field. close
 * clears the shared instance and releases this object's native handle.
 */
package ir.privazo.native_libs.epub_engine;

import ir.privazo.native_libs.native_libsJNI;

import java.io.Serializable;

import unnamed.NativeObject;
import unnamed.ResourceEntry;
import unnamed.Spine;

public class Epub extends NativeObject implements Serializable {

    /**
     * Cached spine. It stays null until loadSpine, getHref or indexOfHref first fetches it from
     * the static instance.
     */
    public Spine spine = null;

    public Epub(String s1, String s2, String s3) {
        super(s1, s2, s3);
    }

    static {
        // Prints the library search path before loading, which shows where loadLibrary will look
        // if the load fails.
        System.out.println(System.getProperty("java.library.path"));
        System.loadLibrary("native_libs");
    }

    public static native void aea(Class c, String s1, String s2);

    public static native void aeb(Class c);

    /**
     * Shared by all Epub objects. getHref, getResourceLength and the spine loaders read from it
     * rather than from this, so it must be set before they are called.
     */
    public static Epub instance = null;

    public static void initNatives(String first, String second) {
        aea(Epub.class, first, second);
    }

    public static String decodeString(String s) {
        return native_libsJNI.Fc8adeff88116ec71e99dcb66db9027f3(s);
    }

    public static String encodeString(String s) {
        return native_libsJNI.Fc92c2795d2e625a360f7ed4281f21418(s);
    }

    public static void releaseNatives() {
        aeb(Epub.class);
    }

    /**
     * Returns the entry for a spine position by passing the cached spine's native pointer, the
     * spine itself and the index to native code.
     */
    public String getHref(int index) {
        if (spine == null) {
            spine = instance.getSpine();
        }
        return native_libsJNI.F1343dc074d3256965e09c62a562c53fc(spine.nativePointer, spine, index);
    }

    public long getResourceLength(String href) {
        // Looks up the resource on the shared instance, then gets its length from native code
        // using the entry's pointer.
        ResourceEntry r1 = instance.getResource(href);
        return native_libsJNI.Fe08f088290ed9fa474c7d4b9c475d62b(r1.nativePointer, r1);
    }

    @Override
    public void finalize() {
        release();
    }

    public synchronized void close() {
        // Clears the shared instance, then releases this object's native handle; synchronized so
        // that concurrent closes do not interleave these steps.
        instance = null;
        release();
    }

    public boolean isClosed() {
        // A zero native pointer counts as closed.
        return swigCPtr == 0;
    }

    public void loadSpine() {
        this.spine = instance.getSpine();
    }

    public int indexOfHref(String href) {
        if (spine == null) {
            spine = instance.getSpine();
        }
        // Scans the whole spine without breaking, so with duplicate entries the last match wins.
        // For example, entries a, b, a and href a give 2, and no match gives -1. A null href
        // throws on equals.
        int index = -1;
        for (int i = 0; i < spine.size(); i++) {
            if (href.equals(spine.get(i)))
                index = i;
        }
        return index;
    }

}
