/*
 * Java handle for a native object created through native_libsJNI, kept as the raw pointer swigCPtr
 * plus an ownership flag. Each method forwards the pointer and this object to one JNI entry point.
 * Calls that return a native structure wrap the returned pointer in a Java wrapper (Spine, Bone,
 * Event, NativeObject2, ResourceEntry, Slot, Attachment) and pass true as its second argument. The
 * constructor must run first and release last; after release the pointer is 0, and any later call
 * passes that 0 to native code.
 */
package unnamed;

import ir.privazo.native_libs.native_libsJNI;

public class NativeObject {
    /**
     * True while this object is responsible for freeing the native memory. release clears it
     * before freeing, so the free call runs at most once.
     */
    public transient boolean swigCMemOwn;
    /**
     * Address of the native object; 0 means released. The field is transient, so Java
     * serialization skips it.
     */
    public transient long swigCPtr;

    /**
     * Creates the native object from the three strings, and this handle takes ownership of it.
     */
    public NativeObject(String key, String spine, String value) {
        long pointer = native_libsJNI.Ff7adceefba0733fb6b463a857b274fef(key, spine, value);
        this.swigCMemOwn = true;
        this.swigCPtr = pointer;
    }

    public void load() {
        native_libsJNI.F22ef7d59ec819bbe1e46b272db9a1208(this.swigCPtr, this);
    }

    /**
     * Synchronized so that two threads releasing at once cannot both see a nonzero pointer and
     * free it twice. The pointer is zeroed even when this handle does not own the memory, so a
     * non-owning handle also ends up at 0.
     */
    public synchronized void release() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                native_libsJNI.F7601913b8c8981bd7042bade2d821e95(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    public byte[] readResource(int length) {
        return native_libsJNI.Ffd0a2e5d7ff852ca2a39bc053573e08c(this.swigCPtr, this, length);
    }

    /**
     * Every getter that returns a wrapper builds a new Java object on each call, so repeated calls
     * never return the same instance, even for the same input.
     */
    public Spine getSpine() {
        return new Spine(native_libsJNI.F64b1f7f1c4a9672179ab7b5a009e53b9(this.swigCPtr, this), true);
    }

    public Bone getTocLevels() {
        return new Bone(native_libsJNI.F7a2b1cd331233b922346425ae9837722(this.swigCPtr, this), true);
    }

    public Bone getTocParents() {
        return new Bone(native_libsJNI.F4c3c75dccaccdca11620e74e7baa4155(this.swigCPtr, this), true);
    }

    public Spine getTocTitles() {
        return new Spine(native_libsJNI.F1bd9844a68c0878978e727cda55fc72e(this.swigCPtr, this), true);
    }

    public void buildIndex() {
        native_libsJNI.F67900defe2b69ffff462c417c0df9e1a(this.swigCPtr, this);
    }

    public int getIntValue(String name, long offset) {
        return native_libsJNI.Fc6dd8d0217dad2aa9f5333e5b3b7cb65(this.swigCPtr, this, name, offset);
    }

    public String getTagName(String name, long offset) {
        return native_libsJNI.F71ab5bfeb951f157d71bbd9df65a1e07(this.swigCPtr, this, name, offset);
    }

    public void closeResource(int mode) {
        native_libsJNI.F03298c326601b622cb1dcb3c8285f7bf(this.swigCPtr, this, mode);
    }

    public Spine getTocHrefs() {
        return new Spine(native_libsJNI.F19fe8d8ca547431d1216b935566e7239(this.swigCPtr, this), true);
    }

    public long atomIdForOffset(String name, long offset) {
        return native_libsJNI.F37c020395e3e62f9355611f46dd31e50(this.swigCPtr, this, name, offset);
    }

    public NativeObject2 getTypedValue(String name, long offset) {
        return new NativeObject2(native_libsJNI.F5d35e504f118ebd105df94471380a7f7(this.swigCPtr, this, name, offset), true);
    }

    public long getFirstChild(String name, long offset) {
        return native_libsJNI.F7f627b6e534650645ba2a09d30c7cc4c(this.swigCPtr, this, name, offset);
    }

    public String getText(String name, long offset) {
        return native_libsJNI.Fa2e35898c4e130cb0959b0265d927ab7(this.swigCPtr, this, name, offset);
    }

    public long getNextSibling(String name, long offset) {
        return native_libsJNI.F4ad2d33742b2f8554e1c6d0bf585bb50(this.swigCPtr, this, name, offset);
    }

    public String getSubstring(String name, long offset, int start, int length) {
        return native_libsJNI.F5e715b8b3d1cf6604e66e793d922afe7(this.swigCPtr, this, name, offset, start, length);
    }

    public Event getChildren(String key, long node) {
        return new Event(native_libsJNI.Fb7f11433cc69b4ebfb74b35debdfbd80(this.swigCPtr, this, key, node), true);
    }

    public long anchorAtomId(String data, String separator) {
        return native_libsJNI.Fd53045898c82aca1fb0f007eba7cef3f(this.swigCPtr, this, data, separator);
    }

    public int openResource(String name, String separator) {
        return native_libsJNI.F951ece55bbb3c6ac8e9c01615990ac68(this.swigCPtr, this, name, separator);
    }

    public ResourceEntry getResource(String input) {
        return new ResourceEntry(native_libsJNI.Fe30127c2c1fdf98dfceebf1e731c0265(this.swigCPtr, this, input), true);
    }

    public Slot search(String input) {
        return new Slot(native_libsJNI.Faac6a5d2b519b0b587a43831a503e7e0(this.swigCPtr, this, input), true);
    }

    public NativeObject2 getNode(String key, long node) {
        return new NativeObject2(native_libsJNI.Fb46e099974e7075608e414b207fecbb1(this.swigCPtr, this, key, node), true);
    }

    public NativeObject2 readPage(String key, long node, String data) {
        return new NativeObject2(native_libsJNI.Fbecb9b3c2148ed9492bed2b5a870f872(this.swigCPtr, this, key, node, data), true);
    }

    public ResourceEntry chapterStart(String input) {
        return new ResourceEntry(native_libsJNI.F327b7b5327c3f1a2186869189d62c38b(this.swigCPtr, this, input), true);
    }

    public NativeObject2 getAttributes(String key, long node) {
        return new NativeObject2(native_libsJNI.F6a4924629fb80a65a2ceaa00485fa2f7(this.swigCPtr, this, key, node), true);
    }

    public Attachment positionForPage(int index) {
        return new Attachment(native_libsJNI.Fac50bd6e1a33ccccd1dfd2266c829cbf(this.swigCPtr, this, index), true);
    }

    public ResourceEntry locateFraction(String key, float value, int flag) {
        return new ResourceEntry(native_libsJNI.F2cfb7478c4b4b9c73de8511c36e912bc(this.swigCPtr, this, key, value, flag), true);
    }

    public long charOffsetOf(String key, long node, int flag) {
        return native_libsJNI.F7b11ea08e4512249c280f6ea74b9c363(this.swigCPtr, this, key, node, flag);
    }

    public String getChapterUri(int index) {
        return native_libsJNI.Fa112ee7543ec4b653f2342b98457b626(this.swigCPtr, this, index);
    }

    /** Spine index of a chapter href. */
    public int chapterIndexOf(String href) {
        return native_libsJNI.F654e96adb73fff69e7fe298463bff90b(this.swigCPtr, this, href);
    }

    /** Size of a chapter: its character count and, in the second field, its line breaks. */
    public ResourceEntry getChapterInfo(String href) {
        return new ResourceEntry(native_libsJNI.F986501a8d692fdf6905aa4d81b708cd2(this.swigCPtr, this, href), true);
    }
}
