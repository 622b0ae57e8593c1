package unnamed;

/**
 * The device and signature check of KeepUpdateWorker. Its names and its lookup table hold strings
 * that the code hides; they are not decoded here, so each decoder refuses, and the check fails
 * closed: abort() stops the work.
 */
public final class MediaKeyState {
    private MediaKeyState() {
    }

    public static void abort() {
        throw new SecurityException("device or signature check failed");
    }

    public static String decodeName(int index) {
        throw new UnsupportedOperationException("hidden string " + index + " is not decoded");
    }

    public static String decodeKey(int index) {
        throw new UnsupportedOperationException("hidden string " + index + " is not decoded");
    }

    public static String decodePrefix(int index) {
        throw new UnsupportedOperationException("hidden string " + index + " is not decoded");
    }
}
