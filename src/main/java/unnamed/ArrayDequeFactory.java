package unnamed;

import java.util.ArrayDeque;

/**
 * Supplies a new, empty ArrayDeque on every create call; the registry passed in is not kept.
 */
public class ArrayDequeFactory implements ObjectConstructor {
    public ArrayDequeFactory(InstanceCreatorRegistry instanceCreatorRegistry) {}

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }
}
