/*
 * Fixed-capacity LIFO pool. release pushes an instance onto an array stack, and acquire pops the
 * most recently released one or returns null when the pool is empty.
 */
package unnamed;

public class ObjectPool<T> {
    public int size;
    public final Object[] items;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // Clearing the slot drops the pool's reference, so an acquired object is held only by
            // its user.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    public boolean release(T instance) {
        // An identity scan, costing O(size), turns a double release into an exception.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        // When the pool is full, the instance is not kept and false is returned.
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    private boolean isInPool(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
