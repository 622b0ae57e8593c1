/*
 * Declares an empty public class that carries no state or behavior.
 */
package unnamed;

public class EmptyMarker {
}
