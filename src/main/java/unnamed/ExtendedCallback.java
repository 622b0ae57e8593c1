/*
 * Adds no methods to BaseCallback; it only names a narrower type.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {

}
