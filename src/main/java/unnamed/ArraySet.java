/*
 * Stores a set as two parallel arrays: hashes are kept in ascending order, and each element sits
 * at the same index as its hash. A lookup binary-searches the hash and then scans the run of equal
 * hashes with equals. Insertion and removal shift both arrays together, growing by fixed steps and
 * shrinking when mostly empty. Arrays of capacity 4 and 8 are recycled through two static free
 * lists that all instances share under the class lock, so every resize pairs allocArrays with
 * freeArrays on the old arrays. Null is a legal element and is stored with hash 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
    /**
     * Smallest non-zero capacity; it and twice it (8) are the only capacities that pass through
     * the caches.
     */
    private static final int BASE_SIZE = 4;
    /**
     * Upper bound on the number of arrays held in each free list.
     */
    private static final int CACHE_SIZE = 10;

    public static final int[] emptyInts = new int[0];
    public static final Object[] emptyObjects = new Object[0];

    /**
     * Head of a linked free list of length-4 element arrays: slot 0 links to the next cached array
     * and slot 1 holds its hashes array. cacheSize4 counts the entries, and both are guarded by
     * the ArraySet class lock.
     */
    public static Object[] cache4;
    public static int cacheSize4;
    /**
     * Same layout as cache4, for length-8 arrays.
     */
    public static Object[] cache8;
    public static int cacheSize8;

    /**
     * Sorted ascending over the first size entries; hashes[i] is the hashCode of array[i], or 0
     * for null.
     */
    public int[] hashes;
    public Object[] array;
    public int size;
    /**
     * Created lazily by iterator() and null until its first call.
     */
    public MapCollections<E, E> collections;

    public ArraySet() {
        this(0);
    }

    public ArraySet(int capacity) {
        // Zero capacity shares the static empty arrays, so nothing is allocated until the first
        // add.
        if (capacity == 0) {
            hashes = emptyInts;
            array = emptyObjects;
        } else {
            allocArrays(capacity);
        }
        size = 0;
    }

    /**
     * Puts a pair of arrays on the matching free list when their capacity is 4 or 8 and that list
     * holds fewer than 10 entries; other capacities are left to the garbage collector. Callers
     * must not use the arrays afterwards, because slots 0 and 1 are overwritten with the list link
     * and the hashes array. size is the count of live elements and bounds the clearing of element
     * slots.
     */
    public static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        if (hashes.length == 8) {
            synchronized (ArraySet.class) {
                if (cacheSize8 < CACHE_SIZE) {
                    array[0] = cache8;
                    array[1] = hashes;
                    // Slots 0 and 1 already hold the link and the hashes, so clearing stops at
                    // index 2.
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    cache8 = array;
                    cacheSize8++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArraySet.class) {
                if (cacheSize4 < CACHE_SIZE) {
                    array[0] = cache4;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    cache4 = array;
                    cacheSize4++;
                }
            }
        }
    }

    /**
     * Replaces both fields with arrays of exactly size slots. For 4 or 8 it pops a cached pair,
     * and otherwise it allocates new arrays. It neither copies nor frees the old arrays, so
     * callers keep references to them, copy what they need, then call freeArrays.
     */
    public final void allocArrays(final int size) {
        if (size == (BASE_SIZE * 2)) {
            synchronized (ArraySet.class) {
                if (cache8 != null) {
                    final Object[] array = cache8;
                    this.array = array;
                    cache8 = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    // Clears the link and the hashes reference so the reused element array starts
                    // with null in those slots.
                    array[1] = null;
                    array[0] = null;
                    cacheSize8--;
                    return;
                }
            }
        } else if (size == BASE_SIZE) {
            synchronized (ArraySet.class) {
                if (cache4 != null) {
                    final Object[] array = cache4;
                    this.array = array;
                    cache4 = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    cacheSize4--;
                    return;
                }
            }
        }

        hashes = new int[size];
        array = new Object[size];
    }

    /**
     * Returns the index of an element equal to obj, or a negative value whose complement is the
     * insertion point. The binary search may land anywhere in a run of equal hashes, so the run is
     * scanned forward and then backward. Example: with hashes [3,5,5,9] and no matching element
     * for hash 5, the forward scan stops at end 3 and ~3 is returned, so a new element goes after
     * the run.
     */
    public final int findIndex(final Object obj, final int hash) {
        final int N = size;

        if (N == 0) {
            // -1 is ~0, which means insert at index 0 of an empty set.
            return -0x1;
        }

        final int index = ContainerHelpers.binarySearch(hashes, N, hash);

        if (index < 0) {
            return index;
        }

        if (obj.equals(array[index])) {
            return index;
        }

        int end;

        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (obj.equals(array[end])) {
                return end;
            }
        }

        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (obj.equals(array[i])) {
                return i;
            }
        }

        return ~end;
    }

    /**
     * Same search as findIndex for the null element, which is stored with hash 0 and matched by
     * identity because equals cannot be called on null.
     */
    public final int findNullIndex() {
        final int N = size;

        if (N == 0) {
            return -0x1;
        }

        final int index = ContainerHelpers.binarySearch(hashes, N, 0x0);

        if (index < 0) {
            return index;
        }

        if (array[index] == null) {
            return index;
        }

        int end;

        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (array[end] == null) {
                return end;
            }
        }

        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (array[i] == null) {
                return i;
            }
        }

        return ~end;
    }

    /**
     * Returns false and leaves the set unchanged when an equal element is present. Otherwise it
     * grows the arrays if they are full, shifts the tail right by one slot and writes the hash and
     * value at the insertion point, which keeps hashes sorted.
     */
    @Override
    public boolean add(final E value) {
        final int hash;
        int index;

        if (value == null) {
            hash = 0;
            index = findNullIndex();
        } else {
            hash = value.hashCode();
            index = findIndex(value, hash);
        }

        if (index >= 0) {
            return false;
        }

        index = ~index;

        if (size >= hashes.length) {
            // Growth steps: 0 to 3 elements give 4 slots, 4 to 7 give 8, and 8 or more give 1.5
            // times the size, e.g. 8 becomes 12 and 12 becomes 18.
            int n = BASE_SIZE;

            if (size >= (BASE_SIZE * 2)) {
                n = size + (size >> 1);
            } else if (size >= BASE_SIZE) {
                n = (BASE_SIZE * 2);
            }

            // The old arrays are held locally because allocArrays overwrites the fields.
            final int[] hashes = this.hashes;
            final Object[] array = this.array;

            allocArrays(n);

            if (this.hashes.length > 0) {
                System.arraycopy(hashes, 0x0, this.hashes, 0x0, hashes.length);
                System.arraycopy(array, 0x0, this.array, 0x0, array.length);
            }

            // Freed only after copying, since freeArrays overwrites slots 0 and 1 of the old
            // element array.
            freeArrays(hashes, array, size);
        }

        // From here hashes and array name the fields again, which may now be the new arrays.
        if (index < size) {
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            System.arraycopy(array, index, array, index + 1, size - index);
        }

        hashes[index] = hash;
        array[index] = value;
        size++;

        return true;
    }

    /**
     * Perform a {@link #add(Object)} of all values in <var>collection</var>.
     *
     * @param collection The collection whose contents are to be added.
     */
    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        // Capacity is sized for the case of no duplicates, so the add loop below never has to grow
        // the arrays; this relies on collection.size() matching the number of values iterated.
        final int N = size + collection.size();

        if (hashes.length < N) {
            final int[] hashes = this.hashes;
            final Object[] array = this.array;
            allocArrays(N);

            if (size > 0) {
                System.arraycopy(hashes, 0x0, this.hashes, 0x0, size);
                System.arraycopy(array, 0x0, this.array, 0x0, size);
            }

            freeArrays(hashes, array, size);
        }

        boolean result = false;

        for (final E value : collection) {
            // Each value goes through add, so duplicates are skipped and the result is true if at
            // least one value was inserted.
            result |= add(value);
        }

        return result;
    }

    /**
     * Removes the value at given <var>index</var>.
     *
     * @param index The index of the value to remove.
     * @return Return the old value that was there.
     */
    public E removeAt(final int index) {
        final Object old = array[index];
        final int N = size;

        // Removing the only element hands the arrays to the cache and switches to the shared empty
        // arrays.
        if (N <= 1) {
            freeArrays(hashes, array, size);
            hashes = emptyInts;
            array = emptyObjects;
            size = 0;
        } else {
            // Entries shift in place when capacity is 8 or less, or when at least a third of it is
            // still used; otherwise the arrays shrink. Example: capacity 48 with N = 10 is below
            // 16, so the arrays are reallocated at 15.
            if ((hashes.length <= (BASE_SIZE * 2)) || (N >= (hashes.length / 3))) {
                size--;

                if (index < size) {
                    System.arraycopy(hashes, index + 1, hashes, index, size - index);
                    System.arraycopy(array, index + 1, array, index, size - index);
                }

                // Clears the vacated last slot so it keeps no reference to a removed element.
                array[size] = null;
            } else {
                // New capacity is 1.5 times the count before removal, but never below 8.
                int n = N > (BASE_SIZE * 2) ? N + (N >> 1) : BASE_SIZE * 2;
                final int[] hashes = this.hashes;
                final Object[] array = this.array;
                allocArrays(n);
                // size now holds the count after removal, which sets the length of the suffix
                // copy.
                size--;

                // Copies the prefix before index and the suffix after it, leaving out the removed
                // element.
                if (index > 0) {
                    System.arraycopy(hashes, 0x0, this.hashes, 0x0, index);
                    System.arraycopy(array, 0x0, this.array, 0x0, index);
                }

                if (index < size) {
                    System.arraycopy(hashes, index + 1, this.hashes, index, size - index);
                    System.arraycopy(array, index + 1, this.array, index, size - index);
                }
            }
        }

        return (E) old;
    }

    @Override
    public void clear() {
        // When size is already 0, the current arrays are kept, even a preallocated capacity.
        if (size != 0) {
            freeArrays(hashes, array, size);
            hashes = emptyInts;
            array = emptyObjects;
            size = 0x0;
        }
    }

    @Override
    public boolean contains(final Object value) {
        return indexOf(value) >= 0x0;
    }

    /**
     * Determine if the array set contains all of the values in the given collection.
     *
     * @param collection The collection whose contents are to be checked against.
     * @return Returns true if this array set contains a value for each entry in
     * <var>collection</var>, else returns false.
     */
    @Override
    public boolean containsAll(final Collection<?> collection) {
        for (final Object next : collection) {
            if (indexOf(next) < 0x0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Equal to any Set of the same size that contains every element here. A NullPointerException
     * or ClassCastException from the other set's contains counts as not equal.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        if (object instanceof Set) {
            final Set<?> set = (Set<?>) object;

            if (size != set.size()) {
                return false;
            }

            try {
                for (int i = 0x0; i < size; i++) {
                    if (!set.contains(array[i])) {
                        return false;
                    }
                }
            } catch (final NullPointerException ex) {
                return false;
            } catch (final ClassCastException ex) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Sums the stored hashes, which are the elements' hashCode values with 0 for null; the sum
     * wraps on int overflow.
     */
    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        int result = 0x0;

        for (int i = 0x0, N = size; i < N; i++) {
            result += hashes[i];
        }

        return result;
    }

    /**
     * Sends null to findNullIndex; as with findIndex, a negative result means the value is absent.
     */
    public int indexOf(final Object value) {
        return value == null ? findNullIndex() : findIndex(value, value.hashCode());
    }

    @Override
    public boolean isEmpty() {
        return size <= 0x0;
    }

    @Override
    public Iterator<E> iterator() {
        if (collections == null) {
            collections = new SetIterator(this);
        }

        // The helper and its view are created once and reused by later calls.
        final MapCollections<E, E> collections = this.collections;

        if (collections.b == null) {
            collections.b = collections.new c();
        }

        return collections.b.iterator();
    }

    @Override
    public boolean remove(final Object value) {
        final int index = indexOf(value);

        if (index >= 0) {
            removeAt(index);

            return true;
        }

        return false;
    }

    /**
     * Remove all values in the array set that exist in the given collection.
     *
     * @param collection The collection whose contents are to be used to remove values.
     * @return Returns true if any values were removed from the array set, else false.
     */
    @Override
    public boolean removeAll(final Collection<?> collection) {
        boolean result = false;

        // Each entry of collection is looked up once; a repeated entry finds nothing after its
        // first removal.
        for (final Object next : collection) {
            final int index = indexOf(next);

            if (index >= 0) {
                removeAt(index);
                result |= true;
            }
        }

        return result;
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {
        boolean result = false;

        // Walks from the end so that removeAt shifting later entries left never skips an unvisited
        // element.
        for (int i = size - 0x1; i >= 0x0; i--) {
            if (!collection.contains(array[i])) {
                removeAt(i);
                result |= true;
            }
        }

        return result;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        // Copies only the live entries, so the result's length is exactly size.
        final Object[] result = new Object[size];
        System.arraycopy(array, 0x0, result, 0x0, size);

        return result;
    }

    /**
     * Return the contents of the array set as an array, convert to a copy of the given array type if the specified
     * array is not large enough to hold the data.
     *
     * @param array The array whose type is to be used for the returned array type when it is large enough to hold
     *              the contents of the array set.
     * @return Returns a copy of the array set contents as an array.
     */
    @Override
    public <T> T[] toArray(final T[] array) {
        T[] result;

        // An array that is too small only supplies the component type for a new array of exactly
        // size.
        if (array.length < size) {
            final Class<?> kind = array.getClass().getComponentType();
            result = (T[]) Array.newInstance(kind, size);
        } else {
            result = array;
        }

        System.arraycopy(this.array, 0x0, result, 0x0, size);

        // When the caller's array is longer, only the slot right after the last element is set to
        // null; later slots are left untouched.
        if (result.length > size) {
            result[size] = null;
        }

        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }

        // Reserves about 14 characters per element.
        final StringBuilder builder = new StringBuilder(size * 0xE);
        builder.append('{');

        for (int i = 0x0; i < size; i++) {
            if (i > 0x0) {
                builder.append(", ");
            }

            final Object value = array[i];

            // The set stored inside itself is printed as "(this Set)" instead of calling its own
            // toString again.
            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Set)");
            }
        }

        builder.append('}');

        return builder.toString();
    }
}
