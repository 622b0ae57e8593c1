/*
 * Map from int keys to objects, held in two parallel arrays sorted by key so that lookups are
 * binary searches through ContainerHelpers. Removal only marks a slot with DELETED and sets
 * garbage. gc later compacts the arrays, running lazily before index-based access, size() and
 * growth. append is a fast path for keys above the current largest and falls back to put
 * otherwise.
 */
package unnamed;

public class SparseArrayCompat<E> implements Cloneable {
    /**
     * Marker compared by identity; getOrDefault treats a slot holding it as absent.
     */
    public static final Object DELETED = new Object();
    /**
     * True when slots below size may hold DELETED, so size and positions are stale until gc runs.
     */
    public boolean garbage;
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseArrayCompat() {
        this(10);
    }

    public void append(int key, E value) {
        int currentSize = this.size;
        // A key not above the last one would break the sort order, so put places it instead;
        // appending 5 to keys [2, 5] replaces the existing value.
        if (currentSize != 0 && key <= this.keys[currentSize - 1]) {
            put(key, value);
            return;
        }
        // Compacting before growing can free room and avoid an allocation.
        if (this.garbage && this.size >= this.keys.length) {
            gc();
        }
        int index = this.size;
        if (index >= this.keys.length) {
            int[] newKeys = new int[ContainerHelpers.idealIntArraySize(index + 1)];
            Object[] newValues = new Object[newKeys.length];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.size = index + 1;
    }

    @Override
    public SparseArrayCompat<E> clone() {
        try {
            SparseArrayCompat<E> copy = (SparseArrayCompat) super.clone();
            // The key and value arrays are copied so the two maps change independently, but the
            // stored objects themselves are shared.
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public SparseArrayCompat(int initialCapacity) {
        // A capacity of 0 uses the shared empty arrays from ContainerHelpers, and the first insert
        // allocates real ones.
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_INTS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            int capacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            this.keys = new int[capacity];
            this.values = new Object[capacity];
        }
        this.size = 0;
        this.garbage = false;
    }

    // compacts the arrays by dropping entries marked as DELETED
    public final void gc() {
        int count = this.size;
        int target = 0;
        int[] currentKeys = this.keys;
        Object[] currentValues = this.values;
        // target trails source, and only non-DELETED entries are copied down; values [A, DELETED,
        // B] with size 3 become [A, B, null] with size 2.
        for (int source = 0; source < count; source++) {
            Object value = currentValues[source];
            if (value != DELETED) {
                if (source != target) {
                    currentKeys[target] = currentKeys[source];
                    currentValues[target] = value;
                    // Clearing the moved-from slot drops the extra reference to the value.
                    currentValues[source] = null;
                }
                target++;
            }
        }
        this.garbage = false;
        this.size = target;
    }

    public void put(int key, E value) {
        int index = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // A negative result is the bitwise complement of the insertion point; putting 6 into keys
        // [2, 5, 9] gives -3, and -3 ^ -1 is 2.
        int insertAt = index ^ (-1);
        if (insertAt < this.size) {
            Object[] currentValues = this.values;
            // A DELETED slot at the insertion point lies between the right neighbours, so it is
            // reused in place without shifting.
            if (currentValues[insertAt] == DELETED) {
                this.keys[insertAt] = key;
                currentValues[insertAt] = value;
                return;
            }
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
            // gc moves entries, so the insertion point must be searched again.
            insertAt = ContainerHelpers.binarySearch(this.keys, this.size, key) ^ (-1);
        }
        int currentSize = this.size;
        if (currentSize >= this.keys.length) {
            int[] newKeys = new int[ContainerHelpers.idealIntArraySize(currentSize + 1)];
            Object[] newValues = new Object[newKeys.length];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        int count = this.size;
        // Entries from insertAt to the end shift right by one to open the slot.
        if (count - insertAt != 0) {
            int[] currentKeys = this.keys;
            System.arraycopy(currentKeys, insertAt, currentKeys, insertAt + 1, count - insertAt);
            Object[] currentValues = this.values;
            System.arraycopy(currentValues, insertAt, currentValues, insertAt + 1, this.size - insertAt);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    public void remove(int key) {
        int index = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            Object[] currentValues = this.values;
            Object value = currentValues[index];
            Object deleted = DELETED;
            // Removing a missing or already removed key changes nothing and leaves garbage as it
            // was.
            if (value != deleted) {
                currentValues[index] = deleted;
                this.garbage = true;
            }
        }
    }

    public E get(int key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(int key, E valueIfKeyNotFound) {
        int index = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            Object[] currentValues = this.values;
            return currentValues[index] == DELETED ? valueIfKeyNotFound : (E) currentValues[index];
        }
        return valueIfKeyNotFound;
    }

    public int keyAt(int index) {
        // index counts positions in key order after compaction and must lie below size().
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public E valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[index];
    }

    public int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E value = valueAt(i);
            // A map stored inside itself prints as (this Map) instead of recursing forever.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
