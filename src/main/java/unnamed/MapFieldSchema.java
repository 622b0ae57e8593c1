/*
 * Carries out map-field operations by treating every map object as a zzgc: it exposes the object
 * as a Map, checks and sets its mutability, and merges one map into another. mergeMaps may return
 * a different object than the destination passed in, so callers must keep its return value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgc;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldSchema implements MapFieldAccessor {
    public MapFieldSchema() {
    }

    public final Map<?, ?> asMap(Object object) {
        return (zzgc) object;
    }

    public final Map<?, ?> asMapView(Object object) {
        return (zzgc) object;
    }

    public final MapMetadata<?, ?> getMapMetadata(Object object) {
        throw new NoSuchMethodError();
    }

    /**
     * An object counts as immutable exactly when it reports itself not mutable.
     */
    public final boolean isImmutable(Object object) {
        return !((zzgc)object).isMutable();
    }

    /**
     * Returns the same object it was given.
     */
    public final Object makeImmutable(Object object) {
        ((zzgc)object).zzry();
        return object;
    }

    public final Object mergeMaps(Object destination, Object source) {
        zzgc destMap = (zzgc) destination;
        zzgc sourceMap = (zzgc) source;

        // An empty source leaves the destination untouched and returns it as is.
        if (!sourceMap.isEmpty()) {
            // An immutable destination is not merged into; the entries go into the object zzvm
            // returns, and that object is returned.
            if (!destMap.isMutable()) {
                destMap = destMap.zzvm();
            }

            destMap.zza(sourceMap);
        }

        return destMap;
    }

    /**
     * The argument is ignored; each call takes its result from zzgc.a.
     */
    public final Object newEmptyMap(Object object) {
        return zzgc.a.zzvm();
    }

    public final int getSerializedSize(int fieldNumber, Object key, Object value) {
        zzgc target = (zzgc)key;

        // An empty map contributes size 0.
        if (target.isEmpty()) {
            return 0;
        }
        else {
            int size = 0;
            Iterator iterator = target.entrySet().iterator();

            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                entry.getKey();
                entry.getValue();
                throw new NoSuchMethodError();
            }

            return size;
        }
    }
}
