/*
 * Two sort directions, each with an ascending flag that is true only for ASCENDING.
 */
package unnamed;

public enum SortOrder {
    ASCENDING(true),
    DESCENDING(false);

    public final boolean ascending;

    SortOrder(boolean ascending) {
        this.ascending = ascending;
    }
}
