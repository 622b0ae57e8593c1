/*
 * Stores key/value pairs in two parallel arrays: `hashes` holds each key's hash in ascending
 * order, and `array` holds the key at slot 2i and its value at 2i+1. Lookups binary-search the
 * hashes and then walk the run of equal hashes to find the key. Insertions and removals shift
 * entries so the hashes stay sorted. Arrays with room for 4 or 8 entries are recycled through two
 * static free lists shared by every instance. After any reallocation, a size that changed
 * meanwhile raises ConcurrentModificationException, and a null key is stored with hash 0.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class BaseMap<K, V> {
    /**
     * Head of a chain of freed arrays sized for 4 entries; in each one, slot 0 points to the next
     * array and slot 1 holds its hashes.
     */
    public static Object[] smallCache;
    /**
     * Number of arrays in the small chain; freeArrays stops adding at 10.
     */
    public static int smallCacheSize;
    /**
     * Same chain as smallCache, but for arrays sized for 8 entries.
     */
    public static Object[] bigCache;
    public static int bigCacheSize;

    /**
     * Sorted ascending so binary search works; only the first size entries are meaningful and the
     * length is the capacity.
     */
    public int[] hashes;
    /**
     * Always twice the length of hashes, because each entry takes a key slot and a value slot.
     */
    public Object[] array;
    public int size;

    public BaseMap() {
        hashes = ContainerHelpers.EMPTY_INTS;
        array = ContainerHelpers.EMPTY_OBJECTS;
        size = 0;
    }

    /**
     * Returns the entry index of key, or the complement of the slot where it should be inserted,
     * which put decodes with ~. A negative search result is passed straight back as not found.
     */
    public int indexOf(Object key, int hash) {
        int n = size;
        if (n == 0) return -1;
        int index;

        try {
            // An index error here means size and hashes disagree, so it is reported as a
            // concurrent modification.
            index = ContainerHelpers.binarySearch(hashes, n, hash);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }

        if (index < 0) return index;
        if (key.equals(array[index << 1])) return index;

        int end;
        // The forward scan leaves end one past the run of equal hashes, so a new key goes after
        // all its hash mates. Example: with hashes [3,5,5,7] and an absent key of hash 5, end
        // stops at 3 and the method returns ~3 = -4.
        for (end = index + 1; end < n && hashes[end] == hash; end++) {
            if (key.equals(array[end << 1])) return end;
        }

        // Equal hashes can also sit before the probe point, so the run is searched backwards too.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(array[i << 1])) return i;
        }

        return ~end;
    }

    /**
     * Only grows the arrays. It copies the first oldSize entries, then offers the old arrays to
     * the cache.
     */
    public void ensureCapacity(int minimumCapacity) {
        int oldSize = this.size;
        int[] oldHashes = this.hashes;

        if (oldHashes.length < minimumCapacity) {
            Object[] oldArray = this.array;
            allocArrays(minimumCapacity);

            if (this.size > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, oldSize);
                System.arraycopy(oldArray, 0, this.array, 0, oldSize << 1);
            }

            freeArrays(oldHashes, oldArray, oldSize);
        }

        // Fails if another thread changed size while the arrays were being swapped.
        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        }
    }

    public K keyAt(int index) {
        return (K) array[index << 1];
    }

    /**
     * Empty arrays are installed before the old ones are freed, so the map never points at arrays
     * that now sit in the cache.
     */
    public void clear() {
        int sz = size;
        if (sz > 0) {
            int[] oldHashes = hashes;
            Object[] oldArray = array;

            hashes = ContainerHelpers.EMPTY_INTS;
            array = ContainerHelpers.EMPTY_OBJECTS;
            size = 0;

            freeArrays(oldHashes, oldArray, sz);
        }

        if (size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Returns the removed value. The arrays shrink when capacity exceeds 8 and holds under a third
     * in use; otherwise entries shift left in place.
     */
    public V removeAt(int index) {
        Object old = array[(index << 1) + 1];
        int osize = size;
        int nsize;

        // Removing the only entry hands the arrays back to the cache and reverts to the shared
        // empty arrays.
        if (osize <= 1) {
            freeArrays(hashes, array, osize);
            hashes = ContainerHelpers.EMPTY_INTS;
            array = ContainerHelpers.EMPTY_OBJECTS;
            nsize = 0;
        } else {
            nsize = osize - 1;
            int len = hashes.length;
            int bsize = 8;

            if (len > bsize && osize < len / 3) {
                // The new capacity is half again the current size, with a floor of 8. Example:
                // capacity 30 and osize 9 gives 9 < 10, so n = 9 + 4 = 13.
                int n = osize > 8 ? osize + (osize >> 1) : bsize;
                int[] oldHashes = hashes;
                Object[] oldArray = array;

                allocArrays(n);

                // allocArrays replaced the fields, so a size change by then means another writer
                // interfered.
                if (osize != size) {
                    throw new ConcurrentModificationException();
                }

                if (index > 0) {
                    System.arraycopy(oldHashes, 0, hashes, 0, index);
                    System.arraycopy(oldArray, 0, array, 0, index << 1);
                }

                // Entries after the removed one move down one place into the new arrays.
                if (index < nsize) {
                    int start = index + 1;
                    int amount = nsize - index;

                    System.arraycopy(oldHashes, start, hashes, index, amount);
                    System.arraycopy(oldArray, start << 1, array, index << 1, amount << 1);
                }
            } else {
                if (index < nsize) {
                    int start = index + 1;
                    int amount = nsize - index;

                    System.arraycopy(hashes, start, hashes, index, amount);
                    System.arraycopy(array, start << 1, array, index << 1, amount << 1);
                }

                // Clearing the vacated last pair keeps the map from holding references to objects
                // it no longer contains.
                array[nsize << 1] = null;
                array[(nsize << 1) + 1] = null;
            }
        }

        if (osize != size) {
            throw new ConcurrentModificationException();
        }

        size = nsize;
        return (V) old;
    }

    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    /**
     * Equal to any BaseMap or Map with the same size whose lookups give equal values. A null value
     * matches only when the other map really contains the key.
     */
    public boolean equals(Object object) {
        int i;

        if (this == object) return true;

        if (object instanceof BaseMap) {
            BaseMap<K, V> map = (BaseMap<K, V>) object;
            if (size() != map.size()) return false;

            try {
                for (i = 0; i < size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);

                    if (mine == null) {
                        if (!(theirs == null && map.containsKey(key))) return false;
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException ignored) {
                // An exception thrown by the other map's get or containsKey, for example on a key
                // it rejects, counts as not equal.
                return false;
            }

            return true;
        }

        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            if (size() != map.size()) return false;

            try {
                for (i = 0; i < size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = (Object) map.get(key);

                    if (mine == null) {
                        if (!(theirs == null && map.containsKey(key))) return false;
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }

            return true;
        }

        return false;
    }

    public V get(Object key) {
        int index = indexOf(key);
        return (V) (index >= 0 ? array[(index << 1) + 1] : null);
    }

    /**
     * Sums keyHash ^ valueHash over the entries, with 0 for null. This follows the java.util.Map
     * hashCode contract, so an equal HashMap hashes the same.
     */
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int result = 0;
        int i = 0;
        int v = 1;
        int s = size;

        while (i < s) {
            Object value = array[v];
            int hash = hashes[i];
            int v2 = value == null ? 0 : value.hashCode();
            result += hash ^ v2;
            i++;
            v += 2;
        }

        return result;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * Replacing an existing key returns its old value. A new key returns null.
     */
    public V put(K key, V value) {
        int osize = size;
        int hash, index;

        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }

        if (index >= 0) {
            int offset = (index << 1) + 1;
            Object old = array[offset];
            array[offset] = value;
            return (V) old;
        }

        // Decodes the insertion point from indexOf's complement.
        index = ~index;

        if (osize >= hashes.length) {
            int n;

            // Growth steps are 4, then 8, then 1.5 times the size. Example: osize 8 gives n = 12.
            if (osize >= 8) {
                n = osize + (osize >> 1);
            } else if (osize >= 4) {
                n = 8;
            } else {
                n = 4;
            }

            int[] oldHashes = hashes;
            Object[] oldArray = array;

            allocArrays(n);

            if (osize != size) {
                throw new ConcurrentModificationException();
            }

            if (hashes.length > 0) {
                System.arraycopy(oldHashes, 0, hashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, array, 0, oldArray.length);
            }

            freeArrays(oldHashes, oldArray, osize);
        }

        // Opens a gap at index by shifting the later hashes and key/value pairs right by one.
        if (index < osize) {
            System.arraycopy(hashes, index, hashes, index + 1, osize - index);
            System.arraycopy(array, index << 1, array, (index + 1) << 1, (size - index) << 1);
        }

        // Also guards against an index past capacity if size moved under us.
        if (osize != size || index >= hashes.length) {
            throw new ConcurrentModificationException();
        }

        hashes[index] = hash;
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;

        return null;
    }

    public V remove(Object key) {
        int index = indexOf(key);
        return (V) (index >= 0 ? removeAt(index) : null);
    }

    public int size() {
        return size;
    }

    public String toString() {
        if (isEmpty()) return "{}";

        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');

        for (int i = 0; i < size; i++) {
            if (i > 0) sb.append(", ");

            Object key = keyAt(i);
            // Printing a self-reference as text avoids endless recursion into this map's own
            // toString.
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }

            sb.append('=');

            Object value = valueAt(i);
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }

        sb.append('}');
        return sb.toString();
    }

    /**
     * A zero capacity shares the empty arrays; capacities 4 and 8 may reuse cached arrays.
     */
    public BaseMap(int capacity) {
        if (capacity == 0) {
            hashes = ContainerHelpers.EMPTY_INTS;
            array = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }

        size = 0;
    }

    /**
     * Same search as indexOf, using hash 0 and an identity check for null. Non-null keys whose
     * hashCode is 0 share this run, so the scan must skip them.
     */
    public int indexOfNull() {
        int n = size;
        if (n == 0) return -1;

        int index;

        try {
            index = ContainerHelpers.binarySearch(hashes, n, 0);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }

        if (index < 0) return index;
        if (array[index << 1] == null) return index;

        int end;
        for (end = index + 1; end < n && hashes[end] == 0; end++) {
            if (array[end << 1] == null) return end;
        }

        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (array[i << 1] == null) return i;
        }

        return ~end;
    }

    /**
     * Linear scan over the odd (value) slots. Slot i maps to entry i >> 1; for example, slot 5 is
     * entry 2.
     */
    public int indexOfValue(Object value) {
        int end = size * 2;
        Object[] array = this.array;

        if (value == null) {
            for (int i = 1; i < end; i += 2) {
                if (array[i] == null) return i >> 1;
            }
        } else {
            for (int i = 1; i < end; i += 2) {
                if (value.equals(array[i])) return i >> 1;
            }
        }

        return -1;
    }

    /**
     * Sets the fields directly, so callers save the old arrays first. A pooled array's link and
     * hashes slots are cleared before use; other sizes are allocated fresh.
     */
    public final void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArrayMap.class) {
                if (bigCache != null) {
                    Object[] array = bigCache;
                    this.array = array;
                    bigCache = (Object[]) array[0];
                    hashes = (int[]) array[1];

                    array[1] = null;
                    array[0] = null;
                    bigCacheSize--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArrayMap.class) {
                if (smallCache != null) {
                    Object[] array = smallCache;
                    this.array = array;
                    smallCache = (Object[]) array[0];
                    hashes = (int[]) array[1];

                    array[1] = null;
                    array[0] = null;
                    smallCacheSize--;
                    return;
                }
            }
        }

        hashes = new int[size];
        array = new Object[size << 1];
    }

    /**
     * Caches only arrays whose hashes length is 4 or 8, while that cache holds fewer than 10.
     * Slots 2 through 2*size-1 are nulled, and slots 0 and 1 become the chain link and the hashes.
     * Example: size 3 clears slots 5 down to 2. Other arrays are simply dropped.
     */
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (bigCacheSize < 10) {
                    array[0] = bigCache;
                    array[1] = hashes;

                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }

                    bigCache = array;
                    bigCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (smallCacheSize < 10) {
                    array[0] = smallCache;
                    array[1] = hashes;

                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }

                    smallCache = array;
                    smallCacheSize++;
                }
            }
        }
    }

    public int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }
}
