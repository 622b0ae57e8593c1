/*
 * Declares no members of its own; every implementer is also a ParentMarker.
 */
package unnamed;

public interface ChildMarker extends ParentMarker {
}
