/*
 * Holds a source and a cacheable flag fixed at construction, plus a mutable Long value that starts
 * null.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzy;

public final class TagValue {
    public Long value;

    public final boolean cacheable;
    public final zzy source;

    public TagValue(zzy source, boolean cacheable) {
        this.source = source;
        this.cacheable = cacheable;
    }
}
