/*
 * Lists five network conditions: none required, connected, unmetered, not roaming and metered.
 */
package unnamed;

public enum  NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED;

    private NetworkType() {
    }
}
