/*
 * Creates instances by invoking a stored static method reflectively, passing the requested class
 * and Object.class as its two arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInstanceCreator extends InstanceCreator {
    public final Method method;

    public MethodInstanceCreator(Method method) {
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        // Runs before the invoke, so a type it rejects never reaches the method.
        verifyInstantiable(type);

        // The null receiver means the method must be static; an instance method would throw
        // NullPointerException.
        return (T) method.invoke(null, new Object[] { type, Object.class });
    }
}
