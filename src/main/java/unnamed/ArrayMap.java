/*
 * A map backed by parallel arrays inherited from BaseMap, exposing java.util.Map views through a
 * lazily built MapCollections helper. The copy constructor and putAll fill the arrays, while
 * entrySet, keySet and values all share one cached helper. Each view is built on first request and
 * then returned as the same object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends BaseMap<K, V> implements Map<K, V> {
    public MapCollections<K, V> mCollections;

    public ArrayMap(int capacity) {
        super(capacity);
    }

    public ArrayMap() {
    }

    /**
     * When this map is empty the source's arrays are copied directly. The object array interleaves
     * keys and values, so it copies count << 1 slots; for example, 3 entries copy 3 hashes and 6
     * array slots. Otherwise each pair is inserted through put.
     */
    public ArrayMap(BaseMap map) {
        if (map != null) {
            int count = map.size;
            ensureCapacity(this.size + count);
            if (this.size == 0) {
                if (count > 0) {
                    System.arraycopy(map.hashes, 0, this.hashes, 0, count);
                    System.arraycopy(map.array, 0, this.array, 0, count << 1);
                    this.size = count;
                }
            } else {
                for (int i = 0; i < count; i++) {
                    put((K) map.keyAt(i), (V) map.valueAt(i));
                }
            }
        }
    }

    /**
     * Created once per map and cached in mCollections, so all three view methods share the same
     * helper.
     */
    public final MapCollections<K, V> getCollections() {
        if (this.mCollections == null) {
            this.mCollections = new ArrayMapCollections(this);
        }
        return this.mCollections;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        MapCollections<K, V> collections = getCollections();
        // The view is created once and stored on the helper, so repeated calls return the same
        // set.
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }
        return collections.entrySet;
    }

    @Override
    public Set<K> keySet() {
        MapCollections<K, V> collections = getCollections();
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Room for all incoming entries is reserved before the loop, so the puts below do not each
        // have to grow the arrays.
        ensureCapacity(this.size + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        MapCollections<K, V> collections = getCollections();
        if (collections.values == null) {
            collections.values = collections.new ValuesCollection();
        }
        return collections.values;
    }
}
