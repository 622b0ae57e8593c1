/*
 * ThreadLocal whose first get on each thread creates a new CacheRegistry.Entry from null.
 */
package unnamed;

public class ThreadLocalCache extends ThreadLocal {
    public ThreadLocalCache(CacheRegistry registry) {
    }

    @Override
    public Object initialValue() {
        return new CacheRegistry.Entry<>(null);
    }
}
