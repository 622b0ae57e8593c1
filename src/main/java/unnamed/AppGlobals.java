package unnamed;

/**
 * Process-wide values shared between components.
 */
public final class AppGlobals {

    /** Time (ms) of the last media-button press, to detect a quick second press. */
    public static long lastPressTime;

    private AppGlobals() {
    }
}
