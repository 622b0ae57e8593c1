/*
 * Declares an interface that adds nothing to ItemCallback beyond its own type.
 */
package unnamed;

public interface MediaBrowserConnection extends ItemCallback {
}
