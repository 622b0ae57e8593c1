package unnamed;

/**
 * Marks a callback object that is bound to one reader activity; it declares no methods, callers
 * only keep and pass such objects around.
 */
public interface ActivityCallback {
}
