package nene.downloadmanager.exceptions.downloadfail;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * The server refused the link (HTTP 401 or 403): the signed link has run out and must be fetched
 * again before the file can be downloaded.
 */
public class TaghcheNetworkTokenExpiredException extends NeneDownloadFailException {

    public final int httpStatus;

    public TaghcheNetworkTokenExpiredException(int httpStatus, String message) {
        super(LINK_REFUSED, "HTTP " + httpStatus + " " + message, null);
        this.httpStatus = httpStatus;
    }
}
