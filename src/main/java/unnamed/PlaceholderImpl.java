/*
 * Implements ClickMarker with an empty body, adding no members.
 */
package unnamed;

public class PlaceholderImpl implements ClickMarker {
}
