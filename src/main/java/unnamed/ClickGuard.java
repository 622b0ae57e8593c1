package unnamed;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the previous accepted one (double taps on the reader).
 */
public final class ClickGuard {

    public static final long MIN_INTERVAL_MS = 400L;

    public static long lastClickTime;

    private ClickGuard() {
    }

    /** True when the tap comes within MIN_INTERVAL_MS of the last accepted tap. */
    public static synchronized boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
