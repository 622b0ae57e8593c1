package nene.downloadmanager.exceptions.downloadfail;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 * Written from what the app calls: a failure carrying a numeric code.
 */

/**
 * A failed download. The code says what went wrong; the original error, if any, is the cause.
 * Codes used by this stand-in: 131 network, 132 file write, 133 HTTP 4xx, 134 HTTP 5xx,
 * 135 link refused (401/403), 137 bad link, 1331 HTTP 404, 1332 HTTP 416.
 */
public class NeneDownloadFailException extends Exception {

    public static final int NETWORK = 131;
    public static final int FILE_IO = 132;
    public static final int HTTP_CLIENT = 133;
    public static final int HTTP_SERVER = 134;
    public static final int LINK_REFUSED = 135;
    public static final int BAD_LINK = 137;
    public static final int HTTP_NOT_FOUND = 1331;
    public static final int HTTP_BAD_RANGE = 1332;

    private final int code;

    public NeneDownloadFailException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Maps an HTTP status that is not 200/206 to a failure. */
    public static NeneDownloadFailException forHttpStatus(int status, String message) {
        if (status == 401 || status == 403) {
            return new TaghcheNetworkTokenExpiredException(status, message);
        }
        int code;
        if (status == 404) code = HTTP_NOT_FOUND;
        else if (status == 416) code = HTTP_BAD_RANGE;
        else if (status >= 500) code = HTTP_SERVER;
        else code = HTTP_CLIENT;
        return new NeneDownloadFailException(code, "HTTP " + status + " " + message, null);
    }
}
