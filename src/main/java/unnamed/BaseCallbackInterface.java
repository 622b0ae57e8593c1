/*
 * Marker interface that adds no members of its own to BaseInterface.
 */
package unnamed;

public interface BaseCallbackInterface extends BaseInterface {
}
