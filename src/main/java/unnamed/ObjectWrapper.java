/*
 * The constructor accepts an object and discards it; instances carry no state.
 */
package unnamed;

public final class ObjectWrapper {

    public ObjectWrapper(Object o) {
    }
}
