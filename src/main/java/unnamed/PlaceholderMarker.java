/*
 * Empty class with no fields or behavior beyond its constructor.
 */
package unnamed;

public class PlaceholderMarker {
	public PlaceholderMarker() {
	}
}
