package unnamed;

/**
 * Registered on a reader page to follow taps and long presses.
 */
public interface TapListener {
}
