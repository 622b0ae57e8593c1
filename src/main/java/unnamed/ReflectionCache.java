/*
 * Static holders for a cached class and a NativeTypeHolder, shared across the process.
 */
package unnamed;

public class ReflectionCache {
    public static Class<?> cachedClass;
    public static NativeTypeHolder cachedHelper;
}
