/*
 * Generic single-method callback that hands one value of type T to its receiver.
 */
package unnamed;

public interface ResultCallback<T> {
    void deliver(T obj);
}
